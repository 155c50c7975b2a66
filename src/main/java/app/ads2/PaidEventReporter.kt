/*
 * Holds static helpers for the ad layer. They report paid ad impressions, clicks and revenue
 * totals to Firebase Analytics, the Facebook app events logger and Adjust, and they also cover
 * serial descriptors, parcels, reflection, tracing, WebView provider lookup, HTTP date parsing and
 * window layout flags. The revenue path centres on logPaidAdImpression: it converts each AdValue,
 * sends it to every analytics back end and keeps running totals in one private shared preferences
 * file, which logTotalRevenueAd reads back. The reflection helpers share one pattern: they return
 * null while the crash shield has flagged this object, and they report unexpected throwables to
 * it. isTraceEnabled caches its reflective lookup in two mutable fields.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLoggerImpl
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.internal.measurement.AdFormatNames
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import cookies.CookiePatterns
import crashshield.CrashShieldHandler
import descriptors.ClassStructureKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import events.AdEventCallback
import flags.AdjustFlags
import helpers.ActivityHelper
import httputil.HttpUtil
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Calendar
import java.util.Currency
import java.util.GregorianCalendar
import java.util.Locale
import revenue.RevenueCounter
import settings.AdsSettings
import androidx.core.view.WindowCompat

object PaidEventReporter {
    /**
     * Reads the int presence marker the writer put first: nonzero means the creator reads the
     * object from the following bytes, and zero yields null without consuming anything more.
     */
    fun <T : Parcelable> Parcel.readParcelable(creator: Parcelable.Creator<T>): T? {
        return if (readInt() != 0) creator.createFromParcel(this) else null
    }

    /**
     * Runs builderAction on a fresh builder, then takes the element count from the names it
     * collected, so a lambda that adds three elements produces a descriptor of size three whose
     * kind is always ClassStructureKind.INSTANCE.
     */
    fun buildClassSerialDescriptor(serialName: String, vararg typeParameters: SerialDescriptor, builderAction: SerialDescriptorBuilder.() -> Unit): SerialDescriptorImpl {
        if (!(!serialName.isBlank())) {
            throw IllegalArgumentException("Blank serial names are prohibited".toString())
        }
        val descriptorBuilder = SerialDescriptorBuilder(serialName)
        descriptorBuilder.builderAction()
        return SerialDescriptorImpl(
            serialName,
            ClassStructureKind.INSTANCE,
            descriptorBuilder.elementNames.size,
            typeParameters.toList(),
            descriptorBuilder
        )
    }

    /**
     * Works like buildClassSerialDescriptor with a caller-chosen kind, but it rejects
     * ClassStructureKind.INSTANCE so that class descriptors are built only through the other
     * builder.
     */
    fun buildSerialDescriptor(serialName: String, kind: AdEventCallback, vararg typeParameters: SerialDescriptor, builder: SerialDescriptorBuilder.() -> Unit): SerialDescriptorImpl {
        if (!(!serialName.isBlank())) {
            throw IllegalArgumentException("Blank serial names are prohibited".toString())
        }
        if (!(kind != ClassStructureKind.INSTANCE)) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString())
        }
        val descriptorBuilder = SerialDescriptorBuilder(serialName)
        descriptorBuilder.builder()
        return SerialDescriptorImpl(
            serialName,
            kind,
            descriptorBuilder.elementNames.size,
            typeParameters.toList(),
            descriptorBuilder
        )
    }

    /**
     * Wraps a code and a message in an AdError under a fixed domain string, so callers can tell
     * which mediation source raised the error.
     */
    fun createMintegralAdError(code: Int, message: String): AdError {
        return AdError(code, message, "com.google.ads.mediation.mintegral")
    }

    fun createMbridgeAdError(code: Int, message: String): AdError {
        return AdError(code, message, "com.mbridge.msdk")
    }

    /**
     * Scans input[startIndex, endIndex) and returns the first index whose character class matches
     * the request, or endIndex if none does. Digits, letters, ':', control characters other than
     * tab, and characters at or above DEL count as token characters, and everything else counts as
     * a delimiter. With delimiters false it finds the next token start, and with true the next
     * delimiter, so on "Wed, 21" a call from 0 with false gives 0, and a call from 1 with true
     * gives 3.
     */
    fun findDelimiter(string: String, startIndex: Int, endIndex: Int, delimiters: Boolean): Int {
        for (i in startIndex until endIndex) {
            val c = string[i]
            if ((c < ' ' && c != '\t' || c >= '\u007f' || c <= '9' && '0' <= c || c <= 'z' && 'a' <= c || c <= 'Z' && 'A' <= c || c == ':') == !delimiters) {
                return i
            }
        }
        return endIndex
    }

    /**
     * Recomputed on every access with no caching. It locates the WebView implementation's class
     * loader and invokes the support library's static factory method through reflection.
     */
    val webViewProviderFactoryMethod: InvocationHandler
        get() {
            // From API 28 the platform exposes the loader directly; earlier versions reach the
            // hidden static getFactory and use the class loader of the object it returns.
            val classLoaderContext: ClassLoader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.getWebViewClassLoader()
            } else {
                val factory: Any = try {
                    val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactory.isAccessible = true
                    getFactory.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                factory.javaClass.classLoader
            }
            // initialize=false loads the class without running its static initializers until the
            // method is invoked; lookup or invocation failures here propagate unwrapped.
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                classLoaderContext
            ).getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler
        }

    /**
     * Returns null while the crash shield has flagged this object or when the class is absent; any
     * other throwable is reported to the shield and also yields null.
     */
    fun loadClassSafely(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(PaidEventReporter::class.java)) {
            return null
        }
        try {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(PaidEventReporter::class.java, th)
            return null
        }
    }

    /**
     * Searches only methods declared on c itself, including non-public ones, so inherited methods
     * give null here, unlike getMethodSafely.
     */
    fun getDeclaredMethodSafely(c: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(PaidEventReporter::class.java)) {
            return null
        }
        try {
            return try {
                c.getDeclaredMethod(methodName, *params)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(PaidEventReporter::class.java, th)
            return null
        }
    }

    /**
     * Searches public methods, inherited ones included, with the same null-on-failure and
     * crash-shield handling as getDeclaredMethodSafely.
     */
    fun getMethodSafely(c: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(PaidEventReporter::class.java)) {
            return null
        }
        try {
            return try {
                c.getMethod(methodName, *params)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(PaidEventReporter::class.java, th)
            return null
        }
    }

    /**
     * A null result can mean a void or null-returning method, an access or invocation failure, or
     * a flagged crash shield; callers cannot tell these apart.
     */
    fun invokeMethodSafely(classType: Class<*>, method: java.lang.reflect.Method, o: Any?, vararg params: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(PaidEventReporter::class.java)) {
            return null
        }
        try {
            // A receiver of the wrong type throws ClassCastException here, which the outer catch
            // hands to the crash shield.
            val invokeObject = if (o != null) classType.cast(o) else o
            try {
                return method.invoke(invokeObject, *params)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(PaidEventReporter::class.java, th)
        }
        return null
    }

    /**
     * Tries Trace.isEnabled first; on platforms where that method or class is missing, the error
     * falls through to a reflective call of Trace.isTagEnabled with the app trace tag.
     */
    fun isTraceEnabled(): Boolean {
        try {
            // Once the reflective method is cached, this direct path is skipped, and every later
            // call goes straight to reflection.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled()
            }
        } catch (e: java.lang.NoSuchMethodError) {
        } catch (e: NoClassDefFoundError) {
        }

        try {
            if (isTagEnabledMethod == null) {
                // The tag and the method are looked up together and only on the first reflective
                // call; later calls reuse both fields.
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (exception: Exception) {
            // A failure thrown inside isTagEnabled is unwrapped and rethrown, RuntimeExceptions as
            // they are and others wrapped; only lookup or access failures are logged and reported
            // as false.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
            return false
        }
    }

    /**
     * Cache for the reflective isTagEnabled method; traceTagApp holds a meaningful value only
     * after this field becomes non-null.
     */
    var isTagEnabledMethod: Method? = null
    var traceTagApp: Long = 0L

    /**
     * Reports the accumulated dollar total stored by logPaidAdImpression as a "value" float under
     * the given event name, sending it to both Firebase and the app events logger; with no stored
     * total it sends 0.
     */
    @JvmStatic
    fun logTotalRevenueAd(context: Context, keyEvent: String) {
        val prefs = context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE)
        val getRevenue = prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f)
        val bundle = Bundle()
        bundle.putFloat("value", getRevenue)
        FirebaseAnalytics.getInstance(context).logEvent(bundle, keyEvent)
        AppEventsLoggerImpl(context, null).logEvent(bundle, keyEvent)
    }

    /**
     * Converts one paid impression into several reports and updates the stored totals. The
     * conversions all start from valueMicros, so 2,000 micros becomes 50 VND for the purchase log
     * and 0.002 USD for the value events.
     */
    @JvmStatic
    fun logPaidAdImpression(context: Context, value: AdValue, adUnitId: String?, network: String?, adFormat: Int, responseInfo: AdapterResponseInfo?) {
        val precisionType = value.precisionType
        Log.e("AppsFlyer ", "QtonzLog  --> " +
                Gson().toJson(value)
        )
        (Log.e("AppsFlyer", "QtonzLog --> AdType --> " +
                AdFormatNames.of(adFormat)
        ))
        (Log.e("AppsFlyer", "QtonzLog --> getValueMicros --> " + value.valueMicros))
        (Log.e("AppsFlyer", "QtonzLog --> country --> " + value.precisionType))

        // Fixed conversion factor applied to the dollar amount: (2,000 / 1,000,000) × 25,000 = 50.
        val rate = 25000f
        val revenueVND = ((value.valueMicros * 1f / 1000000) * rate)
        val appsFlyerLogger: AppEventsLoggerImpl = AppEventsLoggerImpl(context, null)
        val purchaseAmount = BigDecimal.valueOf(revenueVND.toDouble())
        val purchaseCurrency = Currency.getInstance("VND")
        // The purchase is skipped while the crash shield has disabled the logger
        if (!CrashShieldHandler.isObjectCrashing(appsFlyerLogger)) {
            try {
                // The guards are nested: the instance is checked again inside the try, then the
                // logger class. A failure is reported against the class or the instance, depending
                // on which layer caught it.
                if (!CrashShieldHandler.isObjectCrashing(appsFlyerLogger)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(AppEventsLoggerImpl::class.java)) {
                            try {
                                appsFlyerLogger.logPurchase(purchaseAmount, purchaseCurrency, null, false, null)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(AppEventsLoggerImpl::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(appsFlyerLogger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(appsFlyerLogger, e)
            }
        }
        // The micros are kept as a Float, so "paid_ad_impression" carries raw micros while
        // bundleValue below carries dollars.
        val revenue = value.valueMicros.toFloat()
        val bundle = Bundle().apply {
            putDouble("valuemicros", revenue.toDouble())
            putString("currency", "USD")
            putInt("precision", precisionType)
            putString("adunitid", adUnitId)
            putString("network", network)
        }
        val revenueUSD = revenue.toDouble() / 1000000 // 1$ = 1000000
        val bundleValue = Bundle().apply {
            putDouble("value", revenueUSD.toDouble())
            putString("currency", "USD")
            putInt("precision", precisionType)
            putString("adunitid", adUnitId)
            putString("network", network)
        }

        // Adjust log revenue
        if((ActivityHelper.getInstance().settings as AdsSettings).adjustSettings?.enabled == true) {
            var tokenAdjust: String = ""
            val adjustEvent: AdjustEvent = AdjustEvent(tokenAdjust)
            // The tracked event carries the dollar figure, not the VND amount computed above.
            adjustEvent.setRevenue(revenueUSD.toDouble(), "USD")
            Adjust.trackEvent(adjustEvent)
        }

        //Log revenue Firebase and Facebook
        FirebaseAnalytics.getInstance(context).logEvent(bundleValue, "paid_ad_impression_value")
        AppEventsLoggerImpl(context, null).logEvent(bundleValue, "paid_ad_impression_value")

        FirebaseAnalytics.getInstance(context).logEvent(bundle, "paid_ad_impression")
        AppEventsLoggerImpl(context, null).logEvent(bundle, "paid_ad_impression")

        // The running dollar total is stored before logTotalRevenueAd reads it; SharedPreferences
        // apply updates memory at once, so the report includes this impression.
        val prefs: SharedPreferences = context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE)
        val total: Float = prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f)
        val totalNewEst = (total + revenueUSD).toFloat()
        prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", totalNewEst).apply()
        logTotalRevenueAd(context, "event_current_total_revenue_ad")


        // The micro counter lives in RevenueCounter and is mirrored to preferences after each
        // impression, so the stored value follows the in-memory count.
        RevenueCounter.pendingMicros += revenue
        val summaryRevenue: Float = RevenueCounter.pendingMicros
        val prefs2: SharedPreferences = context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE)
        prefs2.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", summaryRevenue).apply()

        // The counter is flushed once it reaches a cent: impressions of 4,000, 4,000 and 4,000
        // micros give 0.004, 0.008 and then 0.012, which logs 0.012 and resets the counter and the
        // stored mirror to zero.
        val revenueCheckToLog: Float = (RevenueCounter.pendingMicros / 1000000)
        if ((revenueCheckToLog >= 0.01) == true) {
            RevenueCounter.pendingMicros = 0F
            prefs2.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f).apply()
            val bundle = Bundle()
            bundle.putFloat("value", revenueCheckToLog)
            FirebaseAnalytics.getInstance(context).logEvent(bundle, "paid_ad_impression_value_001")
            AppEventsLoggerImpl(context, null).logEvent(bundle, "paid_ad_impression_value_001")
        }
        val timeCreatedApp: Long = prefs2.getLong("KEY_INSTALL_TIME", 0)
        // A missing install time defaults to 0, making the elapsed time the full epoch time; both
        // milestone checks below then pass on the first impression.
        val totalTimeFromCreateApp: Long = System.currentTimeMillis() - timeCreatedApp!!
        val revenueAt3Day: Boolean? = context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE).getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false)
        // The stored flag makes the three-day total fire at most once; it is set only after the
        // event is logged.
        if((!revenueAt3Day!! && totalTimeFromCreateApp >= 259200000) == true) { //3 DAY
            Log.d("QtonzLogEventManager", "logTotalRevenueAdAt3DaysIfNeed: ")
            logTotalRevenueAd(context, "event_total_revenue_ad_in_3_days")
            context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE).edit().putBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", true).apply()
        }
        val timeCreatedApp7: Long = prefs2.getLong("KEY_INSTALL_TIME", 0)
        val totalTimeFromCreateApp7: Long = System.currentTimeMillis() - timeCreatedApp7!!
        val revenueAt7Day: Boolean? = context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE).getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false)
        // Same one-shot pattern for seven days, with its own flag, so both milestones can fire on
        // the same impression.
        if (((!revenueAt7Day!!) && totalTimeFromCreateApp7 >= 604800000) == true) { //7 DAY
            Log.d("QtonzLogEventManager", "logTotalRevenueAdAt7DaysIfNeed: ")
            logTotalRevenueAd(context, "event_total_revenue_ad_in_7_days")
            context.getSharedPreferences("qtonz_ad_pref", Context.MODE_PRIVATE).edit().putBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", true).apply()
        }

        // This report keeps the AdValue's own currency code instead of converting to dollars, and
        // passes a null network when responseInfo is null.
        if(AdjustFlags.trackAdRevenue){
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(value.valueMicros.toDouble() / 1000000, value.currencyCode)
            adRevenue.setAdRevenueNetwork(responseInfo?.adSourceName)
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    /**
     * Sends valueMicros divided by one million, labelled USD, under the caller's token and order
     * id; 1,500 micros becomes 0.0015.
     */
    @JvmStatic
    fun trackAdjustRevenue(adValue: AdValue, orderId: String?, token: String) {
        val adjustEvent = AdjustEvent(token)
        val revenueVND = ((adValue.valueMicros * 1f / 1000000))
        adjustEvent.setRevenue(revenueVND.toDouble(), "USD")
        adjustEvent.setOrderId(orderId)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Logs the same click event, carrying the ad unit id, to both Firebase and the app events
     * logger; a null id is stored as a null string value.
     */
    @JvmStatic
    fun logUserClickAd(context: Context, adUnitId: String?) {
        Log.d("QtonzLogEventManager", "User click ad for ad unit $adUnitId.")
        val bundle = Bundle()
        bundle.putString("ad_unit_id", adUnitId)
        FirebaseAnalytics.getInstance(context).logEvent(bundle, "event_user_click_ads")
        AppEventsLoggerImpl(context, null).logEvent(bundle, "event_user_click_ads")
    }

    /**
     * Parses an HTTP or cookie date from input[0, limit) into UTC epoch milliseconds. Tokens are
     * tried in order as time, day, month and year, and each field keeps its first match; missing
     * or out-of-range fields throw IllegalArgumentException.
     */
    fun parseHttpDate(limit: Int, input: String): Long {
        // Skips leading delimiters to reach the first token; if none exists, pos equals limit, the
        // loop never runs and the checks below fail.
        var pos = findDelimiter(input, 0, limit, false)
        val matcher = CookiePatterns.TIME_PATTERN.matcher(input)
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1

        while (pos < limit) {
            // The token ends at the next delimiter after its first character, and the matcher is
            // limited to that region, so each pattern must match the whole token.
            var tokenEnd = findDelimiter(input, pos + 1, limit, true)
            matcher.region(pos, tokenEnd)

            when {
                hour == -1 && matcher.usePattern(CookiePatterns.TIME_PATTERN).matches() -> {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                }
                dayOfMonth == -1 && matcher.usePattern(CookiePatterns.DAY_OF_MONTH_PATTERN).matches() -> {
                    dayOfMonth = matcher.group(1).toInt()
                }
                month == -1 && matcher.usePattern(CookiePatterns.MONTH_PATTERN).matches() -> {
                    // The month number is the match's position in the pattern's own text divided
                    // by four; one is subtracted from it before it is passed to Calendar.MONTH.
                    month = (CookiePatterns.MONTH_PATTERN.pattern().indexOf(matcher.group(1).lowercase(Locale.US)) / 4)
                }
                year == -1 && matcher.usePattern(CookiePatterns.YEAR_PATTERN).matches() -> {
                    year = matcher.group(1).toInt()
                }
            }

            // Steps past the delimiter that ended the token before searching for the start of the
            // next one.
            tokenEnd++
            pos = findDelimiter(input, tokenEnd, limit, false)
        }

        // Two-digit years are widened: 94 becomes 1994 and 21 becomes 2021. Larger values are kept
        // as they are.
        if (70 <= year && year < 100) year += 1900
        if (0 <= year && year < 70) year += 2000
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        val calendar = GregorianCalendar(HttpUtil.UTC)
        // A non-lenient calendar rejects impossible dates such as 31 February, throwing when
        // timeInMillis is read instead of rolling over to the next month.
        calendar.isLenient = false
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Toggles edge-to-edge layout. From API 30, WindowCompat receives isImmersive as the
     * decor-fits flag; earlier versions edit only the three layout bits and leave every other
     * visibility flag as it was.
     */
    fun setImmersiveMode(window: Window, isImmersive: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, isImmersive)
        } else {
            val decorView = window.decorView
            val currentVisibility = decorView.systemUiVisibility
            
            // isImmersive true clears the stable, hide-navigation and fullscreen layout flags, and
            // false sets all three.
            val newVisibility = if (isImmersive) {
                currentVisibility and (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                ).inv()
            } else {
                currentVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            }
            
            decorView.systemUiVisibility = newVisibility
        }
    }

}
