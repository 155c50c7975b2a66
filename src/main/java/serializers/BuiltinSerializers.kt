package serializers

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The built-in serializer caches, for non-nullable and nullable types. */
object BuiltinSerializers {
    /**
     * Nullable and non-null types use separate caches; pick the cache by the type's nullability.
     */
    @JvmField
    val nonNullProvider = SerializerCache()

    @JvmField
    val nullableProvider = SerializerCache()

    @JvmField
    val nonNullParametrized = ParametrizedSerializerCache()

    @JvmField
    val nullableParametrized = ParametrizedSerializerCache()
}

/** Serializers of non-generic classes, by class. */
class SerializerCache {
    @JvmField
    val serializers = HashMap<KClass<*>, KSerializer<Any?>>()

    /**
     * An unknown class gives null.
     */
    fun serializerOrNull(type: KClass<*>): KSerializer<Any?>? = serializers[type]
}

/** Serializer factories of generic classes, by class; a factory gets the type arguments. */
class ParametrizedSerializerCache {
    @JvmField
    val factories = HashMap<KClass<*>, (List<KType>) -> KSerializer<Any?>?>()

    /**
     * A throwing factory becomes a failed Result; a missing factory gives a successful Result
     * holding null.
     */
    fun parametrizedSerializer(type: KClass<*>, types: List<KType>): Result<Any?> =
        runCatching { factories[type]?.invoke(types) }
}
