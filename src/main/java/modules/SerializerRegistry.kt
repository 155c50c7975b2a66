package modules

import serializers.KSerializer
import kotlin.reflect.KClass

/** The serializers known by class, asked for a class that has no built-in serializer. */
class SerializerRegistry {
    @JvmField
    val serializers = HashMap<KClass<*>, KSerializer<Any?>>()

    /**
     * A plain lookup: the type arguments are ignored, and an unknown class gives null.
     */
    fun register(type: KClass<*>, arguments: List<KSerializer<Any?>>): KSerializer<Any?>? = serializers[type]
}
