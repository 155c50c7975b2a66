package serializers

/** Serializer of values of type T. */
interface KSerializer<T>
