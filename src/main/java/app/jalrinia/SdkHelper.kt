/*
 * Holds an abstract contract for layout, margin, drag and swipe queries that subclasses implement,
 * plus a companion of separate static helpers. The companion boxes Kotlin classes, checks the
 * battery level against a stored threshold, and reads theme attributes. It also saves three
 * credential values to shared preferences and resolves a serializer for a KType, trying built-in
 * providers before a registry. Activity layout tracking uses one observers map shared through
 * ActivityLayoutListener and keyed by activity hash code: attach creates or reuses an entry and
 * registers it on the root view, and detach removes the entry and unregisters it.
 */
package app.jalrinia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.os.BatteryManager
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.billing.SerializerResolver
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import crashshield.CrashShieldHandler
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import layoutobservers.ActivityLayoutListener
import modules.SerializerRegistry
import nullables.NullableSerializers
import serializers.BuiltinSerializers
import serializers.KSerializer
import typeutils.TypeUtils
import views.ViewUtils

/**
 * Declares only abstract members; each subclass decides how offsets, bounds, gestures and input
 * filters are computed.
 */
abstract class SdkHelper {
    abstract val currentIndex: Int
    abstract val itemCount: Int
    abstract val maxLength: Int
    abstract fun getFloatDimension(viewGroup: Int): Float
    abstract fun getMinimumHeight(): Int
    abstract fun getMarginLeft(layoutParams: ViewGroup.MarginLayoutParams): Int
    abstract fun getScrollOffset(): Int

    abstract fun setMarginValues(marginLayoutParams: ViewGroup.MarginLayoutParams, offset: Int, size: Int)

    abstract fun canDrag(view: View): Boolean

    abstract fun getBehaviorOffset(parent: CoordinatorLayout): Int

    abstract fun getChildOffset(view: View): Int


    abstract fun isSwipeGesture(xVelocity: Float, yVelocity: Float): Boolean

    abstract fun isWithinBounds(value: Float): Boolean

    abstract fun setExpanded(expanded: Boolean)

    abstract fun setHideable(hideable: Boolean)

    abstract fun shouldDismiss(view: View, offset: Float): Boolean

    abstract fun withInputFilters(inputFilterArr: Array<InputFilter>): Array<InputFilter>

    companion object {

        @JvmField
        var enabled: Boolean = false

        // Maps a primitive class to its boxed counterpart; other classes are returned unchanged.
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
            // The backing Java class of a KClass can be a primitive, for example int for
            // Int::class.
            var name: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            // A non-primitive class such as String is already an object type and is returned as
            // is.
            if (!name.isPrimitive) {
                return name as Class<T>
            }
            // Matches the primitive's Java name: for Int::class the name is "int" and the result
            // is java.lang.Integer, while "void" becomes java.lang.Void.
            when (name.name) {
                "int" -> name = Int::class.javaObjectType
                "byte" -> name = Byte::class.javaObjectType
                "char" -> name = Char::class.javaObjectType
                "long" -> name = Long::class.javaObjectType
                "void" -> name = Void::class.java
                "boolean" -> name = Boolean::class.javaObjectType
                "float" -> name = Float::class.javaObjectType
                "short" -> name = Short::class.javaObjectType
                "double" -> name = Double::class.javaObjectType
            }
            return name as Class<T>
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.javaClass(): Class<T> {
            // Unlike javaObjectType, this does no boxing, so Int::class yields the primitive int
            // class.
            return (this as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        @JvmStatic
        fun isBatteryAboveThreshold(context: Context): Boolean {
            var theValue = 0
            try {
                // The threshold comes from the "SpeakCallerName" preferences and defaults to 15
                // when the key is absent.
                theValue = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getInt("battry_precent_pref", 15)
            } catch (e: RuntimeException) {
                // the threshold stays 0 when the preferences can't be read
            }
            try {
                // Logs the current level at error priority before it is compared.
                Log.e("BATTERY", "" + context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
                // A null receiver returns the sticky battery intent; the level must be strictly
                // greater, so level 15 with threshold 15 gives false and 16 gives true, and a
                // missing level (-1) gives false unless the threshold is negative.
                return context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) > theValue
            } catch (e: RuntimeException) {
                // A null sticky intent makes !! throw NullPointerException, a RuntimeException, so
                // the result is then true only when the stored threshold is below zero.
                return theValue < 0
            }
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "get" or "head" return true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun attachLayoutListener(activity: Activity) {
            // Listeners are stored in the shared map under the activity's hash code, and
            // detachLayoutListener looks them up the same way.
            val hashCode = activity.hashCode()
            var observers: HashMap<Int, ActivityLayoutListener>? = null
            // When the class is flagged as crashing the map is never fetched, observers stays null
            // and nothing is attached.
            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    observers = ActivityLayoutListener.observers
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
            // Without the observers map there is nothing to attach to.
            if (observers == null) return
            // Reuses the listener already stored for this activity, or creates one and stores it,
            // so repeated calls keep a single listener per key.
            var activityLayoutListener: ActivityLayoutListener? = observers[hashCode]
            if (activityLayoutListener == null) {
                activityLayoutListener = ActivityLayoutListener(activity)
                observers[hashCode] = activityLayoutListener
            }
            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(activityLayoutListener)) {
                        try {
                            // only the first attach registers the listener on the root view
                            if (!activityLayoutListener.isTracking.getAndSet(true)) {
                                // The activity is held by reference and may be gone; getRootView
                                // is then given null.
                                val view = ViewUtils.getRootView(activityLayoutListener.activityReference.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // Listeners can only be added to a live ViewTreeObserver.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(activityLayoutListener)
                                        // update() is called once right after registration.
                                        activityLayoutListener.update()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(activityLayoutListener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
        }

        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            val hashCode = activity.hashCode()
            var observers: HashMap<Int, ActivityLayoutListener>? = null
            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    observers = ActivityLayoutListener.observers
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
            // The map entry is removed even when the view-level removal below is skipped.
            val activityLayoutListener: ActivityLayoutListener? = observers?.remove(hashCode)
            if (activityLayoutListener != null && !CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(activityLayoutListener)) {
                        try {
                            // getAndSet(false) unregisters only a listener that attach marked as
                            // tracking, so a second detach does nothing.
                            if (activityLayoutListener.isTracking.getAndSet(false)) {
                                val view = ViewUtils.getRootView(activityLayoutListener.activityReference.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(activityLayoutListener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(activityLayoutListener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
        }

        @JvmStatic
        fun getThemeResourceId(attribute: Int, context: Context): Int {
            // Looks up a single attribute in the Animation_Activity style, so index 0 below is
            // that attribute.
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            // -1 is returned when the attribute has no resource in that style.
            val resourceId: Int = obtainStyledAttributes.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been read from it.
            obtainStyledAttributes.recycle()
            return resourceId
        }

        @JvmStatic
        fun saveJalriNiaCredentials(map: HashMap<String, Any?>): Unit {
            // The preferences come from the application context held by FacebookSdk.
            val sdkService = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials", 0) ?: return
            val datasetId = map.get("dataset_id")
            val endpoint = map.get("endpoint")
            val accessKey = map.get("access_key")
            // All three keys must be present; if any is missing, nothing is written.
            if (datasetId == null || endpoint == null || accessKey == null) {
                return
            }
            val editor = sdkService.edit()
            // Each value is stored through toString, so a numeric id is saved as its string form.
            editor.putString("dataset_id", datasetId.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            // apply() commits the edit to memory at once and writes to disk in the background.
            editor.apply()
            // The access key is shown as "****" in the log; only the dataset id and endpoint
            // appear in clear.
            Logger.log(LoggingBehavior.APP_EVENTS, "v2.c", " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, endpoint, "****")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializerForType(registry: SerializerRegistry, type: KType, allowFallback: Boolean): KSerializer<Any?>? {
            val rawtype = TypeUtils.classOf(type)
            val isNullable: Boolean = type.isMarkedNullable
            // Each type argument is collected in order; for example Map<String, Int> gives
            // [String, Int].
            val typeParameterArguments: List<KTypeProjection> = type.arguments
            val types: ArrayList<KType> = ArrayList(typeParameterArguments.size)
            typeParameterArguments.forEach { typeProjection ->
                val argumentType = typeProjection.type
                if (argumentType == null) {
                    // A star projection such as List<*> has no argument type and aborts the lookup
                    // with an exception.
                    throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
                }
                types.add(argumentType)
            }
            var serializer: KSerializer<Any?>?
            if (types.isEmpty()) {
                if (!isNullable) {
                    // A non-generic type is looked up directly in the built-in provider chosen by
                    // nullability.
                    serializer = BuiltinSerializers.nonNullProvider.serializerOrNull(rawtype)
                    if (serializer == null) {
                        serializer = null
                    }
                } else {
                    serializer = BuiltinSerializers.nullableProvider.serializerOrNull(rawtype)
                }
            } else {
                // The parametrized lookup returns a Result, so a failure is captured rather than
                // thrown.
                val anyCodeProvider: Result<Any?> = if (!isNullable) BuiltinSerializers.nonNullParametrized.parametrizedSerializer(rawtype, types) else BuiltinSerializers.nullableParametrized.parametrizedSerializer(rawtype, types)
                if (allowFallback) {
                    // a failed lookup falls through to the registry below
                    serializer = anyCodeProvider.getOrNull() as KSerializer<Any?>?
                } else {
                    // Without fallback, any failure in the built-in lookup ends the whole lookup
                    // with null, and the registry is not tried.
                    if (anyCodeProvider.exceptionOrNull() != null) {
                        return null
                    }
                    serializer = anyCodeProvider.getOrNull() as KSerializer<Any?>?
                }
            }
            if (serializer != null) {
                // A built-in result is returned as is, without the nullable wrapping applied to
                // registry results below.
                return serializer
            }
            val serializerWithArgs: KSerializer<Any?>?
            if (types.isEmpty()) {
                // For a non-generic type that has no built-in serializer, the registry is asked
                // for the raw type with no arguments.
                serializerWithArgs = registry.register(rawtype, emptyList())
            } else {
                // Serializers for every type argument must resolve first; if they cannot, the
                // whole lookup returns null.
                val args = SerializerResolver.resolveArguments(registry, types, allowFallback) ?: return null
                // A serializer that matches the raw type with the resolved arguments is preferred
                // over asking the registry.
                val foundSerializer: KSerializer<Any?>? = SerializerResolver.findSerializerWithArgs(rawtype, types, args)
                if (foundSerializer == null) {
                    serializerWithArgs = registry.register(rawtype, args)
                } else {
                    serializerWithArgs = foundSerializer
                }
            }
            if (serializerWithArgs == null) {
                return null
            }
            // Only serializers found after the built-in step are wrapped for nullability; for
            // example a nullable type found through the registry is wrapped, while one found in
            // nullableProvider is returned earlier.
            return if (isNullable) NullableSerializers.nullable(serializerWithArgs) else serializerWithArgs
        }
    }
}
