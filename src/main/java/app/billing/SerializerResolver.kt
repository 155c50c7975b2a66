package app.billing

import app.jalrinia.SdkHelper
import modules.SerializerRegistry
import serializers.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Resolves the serializers of generic types from their type arguments. */
object SerializerResolver {
    /** Serializer factories of generic classes, by class; a factory gets the argument serializers. */
    @JvmField
    val factories = HashMap<KClass<*>, (List<KSerializer<Any?>>) -> KSerializer<Any?>>()

    /** The serializer of each type argument, or null when one of them has none. */
    @JvmStatic
    fun resolveArguments(registry: SerializerRegistry, types: List<KType>, allowFallback: Boolean): List<KSerializer<Any?>>? =
        types.map { SdkHelper.serializerForType(registry, it, allowFallback) ?: return null }

    /**
     * Returns null when no factory is registered for the class. Otherwise the factory gets args in
     * the order resolveArguments produced them.
     */
    @JvmStatic
    fun findSerializerWithArgs(type: KClass<Any>, types: List<KType>, args: List<KSerializer<Any?>>): KSerializer<Any?>? =
        factories[type]?.invoke(args)
}
