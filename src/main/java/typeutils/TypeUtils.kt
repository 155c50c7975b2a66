package typeutils

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Type helpers. */
object TypeUtils {
    /** The class of a type; a type parameter has none and throws. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun classOf(type: KType): KClass<Any> {
        val classifier = type.classifier
        // A type parameter or other non-class classifier, or null, falls through to the throw.
        if (classifier is KClass<*>) {
            return classifier as KClass<Any>
        }
        throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }
}
