package functions;

/** A function value described by reflection. */
public interface DescriptorEntity {
}
