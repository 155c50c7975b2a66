package reflection;

/** A class as seen by reflection. */
public interface ClassEntity {
}
