package descriptors;

/** Describes the serial form of a type. */
public interface SerialDescriptor {
}
