package modules

import serializers.KSerializer
import kotlin.reflect.KClass

/** Records the classes a serializer was asked for, with their argument serializers. */
class SerializerRegistry {
    @JvmField
    val registered = HashMap<KClass<*>, List<KSerializer<Any?>>>()

    fun register(type: KClass<*>, arguments: List<KSerializer<Any?>>) {
        registered[type] = arguments
    }
}
