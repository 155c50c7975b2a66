package nullables

import serializers.KSerializer

/** Makes a serializer accept null. */
object NullableSerializers {
    /**
     * Always wraps in a new NullableSerializer, even if the serializer already accepts null.
     */
    @JvmStatic
    fun nullable(serializer: KSerializer<Any?>): KSerializer<Any?> = NullableSerializer(serializer)
}

/** A serializer that also accepts null; non-null values go to the original. */
class NullableSerializer(@JvmField val original: KSerializer<Any?>) : KSerializer<Any?>
