package reflection;

/** An element that can carry annotations. */
public interface AnnotatedEntity {
}
