/*
 * Runs one deferred call chosen by an integer tag, so that a single Runnable type can be posted to
 * handlers and executors for many unrelated jobs. The constructor stores an owner object and two
 * arguments; run() switches on the tag, casts the three values to the types that branch expects
 * and hands them to one call. Most branches forward directly to a static helper on the owner's
 * type. A few carry real logic: reflective billing queries built through dynamic proxies and
 * guarded by CrashShieldHandler, a lifecycle-aware interstitial show, two login result handlers
 * and an emoji metadata load.
 */
package app.dispatch

import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingRunnable
import billing.BillingSubscriptionHelper
import billing.HistoryBillingClient
import billing.ListenerArgsHandler
import billing.PaidEventsExtractor
import billing.ParamsBillingClient
import billing.ProductType
import billing.PurchaseListenerHandler

import ads2.AdManager
import ads2.FullScreenEventListener
import ads2.NativeAdListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView

import callbacks.AdEventCallback

import crashshield.CrashShieldHandler

import emoji.EmojiLoader

import metadata.MetadataLoadCallback

import runnables.ActionRunnable

import app.state.ShowTarget

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7
import com.applovin.impl.y1
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.login.z_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.util.BiConsumer
import com.ironsource.c7
import com.ironsource.dl
import com.ironsource.en
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.rj
import com.ironsource.vg
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred calls; [tag] selects which one and how
 * [target], [firstArg] and [secondArg] are interpreted.
 */
class DispatchRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val tag: Int
) : Runnable {

    /**
     * The message goes into firstArg and the throwable into secondArg, the reverse of this
     * constructor's parameter order, and the tag is fixed at 22. The tag-22 branch reads them back
     * in that swapped layout.
     */
    constructor(target: AFd1uSDK, throwable: Throwable, message: String) : this(target, message, throwable, 22)

    /**
     * Every branch casts target, firstArg and secondArg before calling anything. A tag paired with
     * the wrong argument set therefore fails with ClassCastException before any side effect
     * happens.
     */
    override fun run() {
        // Tags 0 through 28 each have a branch, and any other value falls through to else. For
        // example, 29 or -1 both run the en.P call.
        when (tag) {
            22 -> {
                val self = target as AFd1uSDK
                val throwable = secondArg as Throwable
                val message = firstArg as String
                // The arguments go in the order owner, throwable, message, which differs from how
                // they are stored.
                AFd1uSDK.a(self, throwable, message)
            }

            10 -> {
                val self = target as g4_2
                val executorService = firstArg as Executor
                val scheduledFuture = secondArg as g4_2.b_2
                // Forwards the owner, the executor and the secondArg value unchanged to g4_2.a.
                g4_2.a(self, executorService, scheduledFuture)
            }

            12 -> {
                val self = target as MaxAdViewImpl
                val adViewAdInfo = firstArg as com.applovin.impl.mediation.ads.a_2.a_3
                val listener = secondArg as com.applovin.impl.mediation.d_2.b_2
                // Forwards the view, the ad info and the listener unchanged to MaxAdViewImpl.m.
                MaxAdViewImpl.m(self, adViewAdInfo, listener)
            }

            17 -> {
                val self = target as com.applovin.impl.sdk.j_2
                val bitmap = firstArg as Bitmap
                val imageView = secondArg as ImageView
                // The image work is delegated to ImageViewUtils.g, with the owner passed first.
                ImageViewUtils.g(self, bitmap, imageView)
            }

            3 -> {
                val outerInterface = target as ParamsBillingClient
                val productType = firstArg as ProductType
                val onComplete = secondArg as Runnable
                // The whole query is skipped while CrashShieldHandler has flagged
                // ParamsBillingClient. The same class key is used when reporting failures further
                // down.
                if (!CrashShieldHandler.isObjectCrashing(ParamsBillingClient::class.java)) {
                    try {
                        // Builds a runtime implementation of the listener interface, defined in
                        // that interface's own class loader. Its calls go to a ListenerArgsHandler
                        // that also holds productType and onComplete, so those values travel with
                        // the listener into the query.
                        val proxy3 = Proxy.newProxyInstance(
                            outerInterface.listenerClass.classLoader,
                            arrayOf(outerInterface.listenerClass),
                            ListenerArgsHandler(outerInterface, arrayOf(productType, onComplete))
                        )
                        val targetClass = outerInterface.clientClass
                        val startConnectionMethod = outerInterface.queryMethod
                        // A flagged owner, or a client getter that throws, leaves the receiver
                        // null. The query call below still runs in that case, with a null
                        // receiver.
                        val service3: Any? = if (CrashShieldHandler.isObjectCrashing(outerInterface)) {
                            null
                        } else {
                            try {
                                outerInterface.client
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(outerInterface, th)
                                null
                            }
                        }
                        val dummyBillingClientClass = outerInterface.paramsBuilderClass
                        val dummyBillingClient: Any? = if (CrashShieldHandler.isObjectCrashing(outerInterface)) {
                            null
                        } else {
                            try {
                                // Builds the query params in three chained steps, each result
                                // becoming the receiver of the next: newBuilder on the params
                                // class with a null receiver, then setProductType with the type's
                                // name, then build. If any step throws, the error is reported and
                                // the params become null.
                                val builderBillingClient = PaidEventsExtractor.createBuilderBillingClient(outerInterface.paramsClass, outerInterface.newBuilderMethod, null)
                                val builderBillingClient2 = PaidEventsExtractor.createBuilderBillingClient(dummyBillingClientClass, outerInterface.setProductTypeMethod, builderBillingClient, productType.typeName)
                                PaidEventsExtractor.createBuilderBillingClient(dummyBillingClientClass, outerInterface.buildMethod, builderBillingClient2)
                            } catch (th2: Throwable) {
                                CrashShieldHandler.handleThrowable(outerInterface, th2)
                                null
                            }
                        }
                        // The final reflective call takes the client as its receiver and passes
                        // the params, then the proxy listener, as arguments.
                        PaidEventsExtractor.createBuilderBillingClient(targetClass, startConnectionMethod, service3, dummyBillingClient, proxy3)
                    } catch (th3: Throwable) {
                        // Failures anywhere in the branch are reported against the class, which is
                        // the same key the entry check tests.
                        CrashShieldHandler.handleThrowable(ParamsBillingClient::class.java, th3)
                    }
                }
            }

            27 -> {
                val iDataNotifier = target as com.ironsource.d5_2
                val impressionDataListener = firstArg as ImpressionDataListener
                val impressionData = secondArg as ImpressionData
                // Forwards the owner, the impression listener and the impression data unchanged to
                // d5_2.b.
                com.ironsource.d5_2.b(iDataNotifier, impressionDataListener, impressionData)
            }

            18 -> {
                val self = target as u0_2
                val adResult = firstArg as q0_2
                val activity = secondArg as Activity
                // Forwards the owner, the q0_2 value and the activity to u0_2.b.
                u0_2.b(self, adResult, activity)
            }

            28 -> {
                val dlVar = target as dl
                val levelPlayAdInfo = firstArg as LevelPlayAdInfo
                val levelPlayAdError = secondArg as LevelPlayAdError
                // Passes both the ad info and the error to dl.o.
                dl.o(dlVar, levelPlayAdInfo, levelPlayAdError)
            }

            2 -> {
                val self = target as HistoryBillingClient
                val productType = firstArg as ProductType
                val callback = secondArg as Runnable
                // Returns early instead of nesting, because nothing else in run() needs to follow
                // this branch.
                if (CrashShieldHandler.isObjectCrashing(HistoryBillingClient::class.java)) return
                try {
                    // The listener proxy is handled by a PurchaseListenerHandler that holds the
                    // owner, productType and callback.
                    val clientProxy = Proxy.newProxyInstance(
                        self.listenerClass.classLoader,
                        arrayOf(self.listenerClass),
                        PurchaseListenerHandler(self, productType, callback)
                    )
                    val targetClass = self.clientClass
                    val startConnectionMethod = self.queryMethod
                    // Resolves the receiver the same way as tag 3: it is null when the owner is
                    // flagged or the getter throws.
                    val bInteger = if (CrashShieldHandler.isObjectCrashing(self)) null else {
                        try {
                            self.client
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(self, th)
                            null
                        }
                    }
                    // Spreading this one-element array puts the product type name before the proxy
                    // as separate arguments. For SUBS, the call receives the type's name and then
                    // the proxy.
                    val productArray = arrayOf(productType.typeName)
                    PaidEventsExtractor.createBuilderBillingClient(targetClass, startConnectionMethod, bInteger, *productArray, clientProxy)
                } catch (th3: Throwable) {
                    CrashShieldHandler.handleThrowable(HistoryBillingClient::class.java, th3)
                }
            }

            21 -> {
                val aFa1tSDK = target as AFa1tSDK
                val context = firstArg as Context
                val intent = secondArg as Intent
                // Forwards the context and the intent to AFa1tSDK.b.
                AFa1tSDK.b(aFa1tSDK, context, intent)
            }

            25 -> {
                val self = target as z_2
                val parameters = firstArg as com.facebook.login.q_2
                val result = secondArg as Bundle
                // Calls i and then p with the same parameters and bundle. If either throws one of
                // the two caught types, the flow switches to o instead.
                try {
                    self.i(parameters, result)
                    self.p(parameters, result)
                    return
                } catch (e: com.facebook.u_2) {
                    // The u_2 case passes three fields of the exception's a to o, with the third
                    // converted to a String.
                    self.o(parameters, e.a.d, e.a.a(), java.lang.String.valueOf(e.a.b))
                    return
                } catch (m2Var: com.facebook.m_2) {
                    // The m_2 case has no fields to pass, so only its message reaches o and the
                    // other slots are null. Only the first matching catch runs.
                    self.o(parameters, null, m2Var.message, null)
                    return
                }
            }

            1 -> {
                val self = target as Ref.ObjectRef<*>
                val appTypeCheckCallback = firstArg as BillingClientVersion
                val context = secondArg as Context
                if (!CrashShieldHandler.isObjectCrashing(BillingSubscriptionHelper::class.java)) {
                    try {
                        // The ObjectRef has to hold a BillingClientWrapper by the time this runs.
                        // Any other content throws, and the throwable is reported to
                        // CrashShieldHandler.
                        val billingManager = self.element as BillingClientWrapper
                        // Queries subscription history. The BillingRunnable with tag 1 carries the
                        // version and context into the result handling.
                        billingManager.queryPurchaseHistory(ProductType.SUBS, BillingRunnable(appTypeCheckCallback, context, 1))
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(BillingSubscriptionHelper::class.java, th)
                    }
                }
            }

            14 -> {
                val self = target as s3_2
                val appToken = firstArg as String
                val onConversionComplete = secondArg as Runnable
                // Forwards the token string and the completion runnable to s3_2.d.
                s3_2.d(self, appToken, onConversionComplete)
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val loadNativeAd = target as BiConsumer<String, NativeAdListener>
                val unitId = firstArg as String
                val nativeAdListener = secondArg as NativeAdListener
                // The consumer is supplied by the poster. This branch only applies the unit id and
                // listener to it.
                loadNativeAd.accept(unitId, nativeAdListener)
            }

            7 -> {
                val self = target as a1_2
                val adTypes = firstArg as List<*>
                val adLoadListener = secondArg as s.q_2
                // Tags 7 and 6 share the a1_2 owner type but call different helpers, a and c, with
                // different first arguments.
                a1_2.a(self, adTypes, adLoadListener)
            }

            23 -> {
                val self = target as AFj1sSDK
                val afi1aSDK = firstArg as AFi1aSDK
                val timerJob = secondArg as Runnable
                // Forwards the owner, the AFi1aSDK value and the runnable to AFj1sSDK.d.
                AFj1sSDK.d(self, afi1aSDK, timerJob)
            }

            24 -> {
                val self = target as com.facebook.login.a_2
                val parameters = firstArg as com.facebook.login.q_2
                val result = secondArg as Bundle
                // Success calls q with the bundle and a null third argument. Failure calls q with
                // a null bundle and the caught exception, so q always receives exactly one of the
                // two.
                try {
                    self.i(parameters, result)
                    self.q(parameters, result, null)
                    return
                } catch (m2Var: com.facebook.m_2) {
                    self.q(parameters, null, m2Var)
                    return
                }
            }

            11 -> {
                val adReviewListener = target as MaxAdReviewListener
                val adUnitId = firstArg as String
                val maxAd = secondArg as MaxAd
                // The review listener comes first and the ad last, matching l2_2.B's parameter
                // order.
                l2_2.B(adReviewListener, adUnitId, maxAd)
            }

            6 -> {
                val self = target as a1_2
                val appLovinAdImpl = firstArg as com.applovin.impl.sdk.ad.b_2
                val adLoadListenerImpl = secondArg as s.q_2
                // The same helper family as tag 7, but here it receives the b_2 ad object.
                a1_2.c(self, appLovinAdImpl, adLoadListenerImpl)
            }

            19 -> {
                val self = target as x7
                val postbackRequest = firstArg as com.applovin.impl.sdk.network.e_2
                val appLovinPostbackListener = secondArg as AppLovinPostbackListener
                // The x7 postback request goes to x7.f together with its listener.
                x7.f(self, postbackRequest, appLovinPostbackListener)
            }

            13 -> {
                val self = target as MaxFullscreenAdImpl.b_2
                val adUnitId = firstArg as String
                val maxError = secondArg as MaxError
                // The owner is the nested MaxFullscreenAdImpl.b_2, and it is called with the ad
                // unit id and the error.
                MaxFullscreenAdImpl.b_2.a(self, adUnitId, maxError)
            }

            16 -> {
                val self = target as com.applovin.impl.sdk.network.b_2
                val postbackRequest = firstArg as com.applovin.impl.sdk.network.d_2
                val appLovinPostbackListener = secondArg as AppLovinPostbackListener
                // This resembles tag 19, but uses the network b_2 owner and a d_2 request.
                com.applovin.impl.sdk.network.b_2.e(self, postbackRequest, appLovinPostbackListener)
            }

            4 -> {
                val self = target as AdManager
                val showTarget = firstArg as ShowTarget
                // Showing only proceeds while the host lifecycle is at least RESUMED. In any
                // earlier state the branch takes the background path below.
                val isResumed = showTarget.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
                val adEventCallback = secondArg as AdEventCallback?
                if (isResumed) {
                    // When a loading screen is up, the next action is triggered at once and the
                    // flow ends here. A delayed ActionRunnable is also posted 1500 ms later for the
                    // same target.
                    if (self.isLoadingShown && adEventCallback != null) {
                        Log.e("Sample-Apps", "HHH ==>" + self.isLoadingShown)
                        adEventCallback.onNextAction()
                        Handler().postDelayed(ActionRunnable(2, self, showTarget), 1500L)
                        return
                    }
                    Log.e("Sample-Apps", "HHH ==>" + self.isLoadingShown)
                    val interstitialAd = self.interstitialAd
                    // With an ad available, the callback is wrapped in a FullScreenEventListener
                    // before the ad is shown, so later results reach it.
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(FullScreenEventListener(0, self, adEventCallback))
                        self.interstitialAd!!.show(showTarget)
                    } else if (adEventCallback != null) {
                        Log.e("Sample-Apps", "HH ==>adListener not ")
                        val dialog = self.splashDialog
                        if (dialog != null) {
                            dialog.dismiss()
                        }
                        adEventCallback.onNextAction()
                    }
                } else {
                    Log.e("Sample-Apps", "HH ==>adListener acsa ")
                    val dialog = self.splashDialog
                    // The dialog is dismissed only if it is showing and the host is not destroyed,
                    // so a finished screen's dialog is left alone.
                    if (dialog != null && dialog.isShowing && !showTarget.isDestroyed) {
                        self.splashDialog!!.dismiss()
                    }
                    // onNextAction fires before onAdFailedToShow. The failure is reported with
                    // code 0. Both calls are skipped when the callback is null.
                    adEventCallback?.onNextAction()
                    adEventCallback?.onAdFailedToShow(AdError(0, "Show fail in background after show loading ad", "JohnD"))
                }
            }

            5 -> {
                val self = target as EmojiLoader
                val listenableFuture = firstArg as MetadataLoadCallback
                val listenableFuture2 = secondArg as ThreadPoolExecutor
                try {
                    // A null result from the lookup is turned into an exception, so it ends up in
                    // the same failure path as any other error.
                    val config = com.facebook.applinks.b_2.i(self.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.b as androidx.emoji2.text.q_2
                    // The executor is assigned while holding the loader's d lock, before the load
                    // is started on the next line.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = listenableFuture2
                    }
                    (config.b as androidx.emoji2.text.j_2).a(androidx.emoji2.text.l(listenableFuture, listenableFuture2))
                } catch (th: Throwable) {
                    // On any failure the callback is told first, then the pool is shut down so
                    // that it accepts no further tasks.
                    listenableFuture.onFailed(th)
                    listenableFuture2.shutdown()
                }
            }

            26 -> {
                val self = target as c7
                val impressionsCallback = firstArg as rj
                val level = secondArg as vg
                // Forwards the rj callback and the vg value to c7.b.
                c7.b(self, impressionsCallback, level)
            }

            15 -> {
                val self = target as s3_2
                val view = firstArg as View
                val list = secondArg as List<*>
                // Tags 15 and 14 share the s3_2 owner type. This one calls g with a view and a
                // list.
                s3_2.g(self, view, list)
            }

            9 -> {
                val self = target as d5_2
                val initializationConfig = firstArg as r4_2
                val onCompletionListener = secondArg as q4_2.a_2
                // Forwards the r4_2 config and the completion listener to d5_2.e.
                d5_2.e(self, initializationConfig, onCompletionListener)
            }

            20 -> {
                val self = target as z1_2
                val adType = firstArg as y1
                val other = secondArg as List<*>
                // Forwards the y1 value and the list to z1_2.b.
                z1_2.b(self, adType, other)
            }

            8 -> {
                val self = target as com.applovin.impl.adview.a_2
                val list = firstArg as String
                val impressions = secondArg as String
                // Both arguments are Strings and are passed in stored order to m.
                com.applovin.impl.adview.a_2.m(self, list, impressions)
            }

            else -> {
                // This is the catch-all branch: any tag outside 0 to 28 is cast as an en call, so
                // an unexpected tag with other argument types throws ClassCastException.
                val self = target as en
                val view = firstArg as AdapterNativeAdData
                val list = secondArg as AdapterNativeAdViewBinder
                en.P(self, view, list)
            }
        }
    }
}
