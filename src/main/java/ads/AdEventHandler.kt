/*
 * Adapts one object to many ad SDK, stream and menu callback interfaces by holding a single
 * wrapped value and a mode code. Each callback casts value to the type it expects and forwards the
 * event, so value and mode must be set as a matching pair, as every secondary constructor and bind
 * do. Pangle ad events pick the ad kind by mode (10 open, 11 interstitial, 12 native, anything
 * else rewarded). collect picks among stream forwarding, direct delegation, a receiver block or a
 * scoped coroutine block. A value that does not match its mode fails with an exception at the
 * first callback that casts it.
 */
package ads

import adcache.AdCache

import adevents.AdKey
import adevents.AdLoadedListener

import adformats.LoadedAd
import adformats.RewardedAdItem

import adloading.LoadRequest

import adaptererrors.ErrorFactory

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import checks.Requirements

import collectors.ForwardingCollector

import com.bumptech.glide.ExperimentsBuilder
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.LoggingSettings
import com.facebook.SdkSettings
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.appevents.AdCallbackWrapper
import com.facebook.internal.UriHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.rewarded.RewardItem

import com.lorbenex.callerid.tools.callernameannouncer.R
import coroutinestart.UndispatchedStart

import coroutinesupport.ScopeBlock

import editsupport.EditTextHelper

import app.flow.ExceptionHandlingCoroutine
import flowsupport.SafeStreamCollector
import flowsupport.ScopedCollectBlock

import menu.ConsentManager
import menu.MenuEntry
import menu.MenuModel
import menu.NativeAdListener
import menu.SubMenuModel

import menuview.MenuHoverListener
import menuview.VideoLifecycleListener

import pangle.PangleInterstitialAd
import pangle.PangleNativeAd
import pangle.PangleOpenAd
import pangle.PangleRewardedAd

import reward.ActivityCallback
import streams.SharedStream
import streams.Stream
import streams.StreamCollector

import tasks.DeferredTask

import textsupport.TextViewHelper

import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import androidx.viewbinding.ViewBindings

// mode selects which wrapped object in value this handler serves and how each callback treats it
open class AdEventHandler(
     @JvmField var value: Any?, @JvmField var mode: Int) : OnUserEarnedRewardListener, BiddingTokenCallback,
     AdViewParentApi,
     PAGAppOpenAdInteractionListener,
     PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener,
     PAGRewardedAdInteractionListener, Stream, SharedStream, AdLoadedListener, MenuHoverListener, ConsentManager {

     /**
      * Leaves value null and mode 0, so callbacks that cast value fail until both fields are
      * assigned.
      */
     constructor() : this(null, 0)

     /**
      * Clears every pending message on the handler (null token). If handle is among the popup
      * infos, it then posts a DeferredTask 200 ms ahead carrying the following popup info, or null
      * when handle is the last one. The task is tokened with handle so cancelPending can remove
      * it. Example: with three popup infos and handle at index 2, elementAtOrNull(3) yields null.
      */
     override fun scheduleDelayed(handle: MenuModel, func: MenuEntry) {
          val sh: NativeAdListener = value as NativeAdListener
          sh.handler.removeCallbacksAndMessages(null)

          val it = sh.popupInfos.indexOfFirst { it.menu === handle }
          if (it != -1) {
               sh.handler.postAtTime(
                    DeferredTask(this,
                         sh.popupInfos.elementAtOrNull(it + 1), func, handle, 2),
                         handle, SystemClock.uptimeMillis() + 200L)
          }
     }

     /**
      * Removes only messages tokened with handle, matching the token scheduleDelayed posts with;
      * other pending work stays queued.
      */
     override fun cancelPending(handle: MenuModel, func: MenuEntry) {
          (value as NativeAdListener).handler.removeCallbacksAndMessages(handle)
     }

     /**
      * A submenu change first closes the whole menu tree from its root, passing false, before the
      * listener's callback, if any, sees the event.
      */
     override fun onItemChanged(handle: MenuModel, isSwitch: Boolean) {
          if (handle is SubMenuModel) handle.parent.rootMenu().close(false)

          (value as VideoLifecycleListener).callback?.onItemChanged(handle, isSwitch)
     }

     /**
      * The listener's own top-level menu is never skipped. Any other handle must be a SubMenuModel
      * with a non-null item or this throws, and with no callback the answer defaults to false.
      */
     override fun shouldSkip(handle: MenuModel): Boolean {
          val curState = value as VideoLifecycleListener
          if (handle === curState.menu) return false
          (handle as SubMenuModel).item!!
          return curState.callback?.shouldSkip(handle) ?: false
     }

     /**
      * Relays a Pangle reward to the wrapped rewarded ad's callback; the reward item itself is not
      * read.
      */
     override fun onUserEarnedReward(item: PAGRewardItem?) {
          (value as PangleRewardedAd).adCallback?.onUserEarnedReward()
     }

     /**
      * Passes the token straight through as a success, even when it is null.
      */
     override fun onBiddingTokenCollected(token: String?) {
          (value as SignalCallbacks).onSuccess(token)
     }

     /**
      * Open, interstitial and rewarded ads report opened and then an impression, while native ads
      * (mode 12) report only an impression. Nothing is reported when the ad has no callback.
      */
     override fun onAdShowed() {
          when(mode){
               11 -> {
                    val view = value as PangleInterstitialAd
                    view.adCallback?.let {
                         it.onAdOpened()
                         view.adCallback.reportAdImpression()
                    }
               }
               10 -> {
                    val view =  value as PangleOpenAd
                    view.adCallback?.let {
                         it.onAdOpened()
                         view.adCallback.reportAdImpression()
                    }
               }
               12 -> {
                    val view = value as PangleNativeAd
                    view.adCallback?.reportAdImpression()
               }
               else -> {
                    val view =  value as PangleRewardedAd
                    view.adCallback?.let {
                         it.onAdOpened()
                         view.adCallback.reportAdImpression()
                    }
               }
          }

     }

     /**
      * Stores the finished load result in the cache under the key's id; cache, key and result are
      * each cast, so value must be a LoadRequest whose fields hold these types.
      */
     override fun onAdLoaded() {
          val ad = value as LoadRequest
          (ad.cache as AdCache).ads.put((ad.key as AdKey).id, ad.result as LoadedAd)
     }

     /**
      * Native ads (mode 12) report nothing on dismissal, so that branch is empty.
      */
     override fun onAdDismissed() {
          when(mode){
               11 ->{
                    val view = value as PangleInterstitialAd
                    view.adCallback?.onAdClosed()
               }
               10 -> {
                    val view = value as PangleOpenAd
                    view.adCallback?.onAdClosed()
               }
               12 -> {
               }
               else -> {
                    val view = value as PangleRewardedAd
                    view.adCallback?.onAdClosed()
               }
          }
     }

     /**
      * Every ad kind, native included, reports the click when it has a callback.
      */
     override fun onAdClicked() {
          when(mode){
               11 -> {
                    val view = value as PangleInterstitialAd
                    view.adCallback?.reportAdClicked()
               }
               10 -> {
                    val view =  value as PangleOpenAd
                    view.adCallback?.reportAdClicked()
               }
               12 -> {
                    val view = value as PangleNativeAd
                    view.adCallback?.reportAdClicked()
               }
               else -> {
                    val view = value as PangleRewardedAd
                    view.adCallback?.reportAdClicked()
               }

          }
     }

     /**
      * Mode 16 wraps the collector in a ForwardingCollector, 17 hands it straight to the shared
      * stream, 18 runs value as a suspend block with a SafeStreamCollector receiver, and any other
      * mode runs value as a ScopeBlock in its own coroutine.
      */
     @Suppress("UNCHECKED_CAST")
     override suspend fun collect(collector: StreamCollector) {
          when(mode) {
               16 -> (value as Stream).collect(ForwardingCollector(collector, 1))
               17 -> (value as SharedStream).collect(collector)
               18 -> {
                    // The safe collector is tied to the calling coroutine's context.
                    val safeCollector = SafeStreamCollector(collector, coroutineContext)
                    // the collector is released whether the block completes or throws
                    try {
                         (value as suspend SafeStreamCollector.() -> Unit).invoke(safeCollector)
                    } finally {
                         safeCollector.releaseIntercepted()
                    }
               }

               else -> {
                    val block = ScopedCollectBlock(value as ScopeBlock, collector, null)
                    // Starts the block undispatched on the current thread. If it suspends,
                    // returning COROUTINE_SUSPENDED suspends collect until the child coroutine
                    // resumes the captured continuation; otherwise collect returns Unit at once.
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                         val coroutine = ExceptionHandlingCoroutine(continuation, continuation.context)
                         val result = UndispatchedStart.startOrReturn(coroutine, coroutine, block)
                         if (result === COROUTINE_SUSPENDED) result else Unit
                    }
               }
          }
     }

     /**
      * A failed reward is only logged under the Pangle adapter tag, and no callback is told. The
      * message gets a prefix, so "x" becomes "Failed to reward user: x".
      */
     override fun onUserEarnedRewardFail(rewardType: Int, rewardMessage: String) {
          val error = ErrorFactory.createError(rewardType, "Failed to reward user: $rewardMessage")
          Log.d(PangleMediationAdapter.TAG, error.toString())
     }

     /**
      * Mode 1 tolerates a null ActivityCallback; every other mode expects a RewardedAdItem and
      * forwards to its listener.
      */
     override fun onUserEarnedReward(item: RewardItem) {
          when(mode){
               1 -> (value as ActivityCallback?)?.onRewardEarned()
               else -> (value as RewardedAdItem).rewardListener.onUserEarnedReward()
          }
     }

     /**
      * Builds a dialog URI for action and stores it as value with mode 7. The two listed actions
      * go to fb.gg at "/dialog/<action>" with no API version. Any other action uses the dialog
      * authority and prefixes the path with the API version, so "share" gives apiVersion +
      * "/dialog/share". A null Bundle becomes an empty one.
      */
     constructor (action: String, parameters: Bundle?) : this(
          if (arrayOf("context_choose", "join_tournament").contains(action))
               UriHelper.buildUri("%s".format("fb.gg"), "/dialog/$action", parameters ?: Bundle())
          else UriHelper.buildUri(UriHelper.dialogAuthority(), SdkSettings.apiVersion() + "/dialog/" + action, parameters ?: Bundle()),
          7)

     /**
      * Drops the event when logging is disabled; otherwise value must be an AdCallbackWrapper, as
      * the mode 6 constructors set it.
      */
     fun logEvent(parameters: Bundle?, eventName: String?) {
          if(LoggingSettings.isLoggingEnabled()) (value as AdCallbackWrapper).log(parameters, eventName)
     }

     /**
      * Forwards the new configuration to the wrapped AdView.
      */
     override fun onConfigurationChanged(configuration: Configuration?) {
          AdView.`access$001`(value as AdView, configuration)
     }

     private fun reset() {}

     /**
      * Copies options into a new HashMap before wrapping it read-only, so later changes to
      * config.options are not seen; mode 4.
      */
     constructor(config: ExperimentsBuilder) : this (Collections.unmodifiableMap(HashMap(config.options)), 4)

     constructor (loggerImpl: AdCallbackWrapper) : this(loggerImpl, 6)

     /**
      * Both context constructors create a fresh AdCallbackWrapper and delegate to the mode 6
      * constructor; applicationId may be null.
      */
     constructor (context: Context?) : this(
          AdCallbackWrapper(context, null)
     )
     constructor (context: Context?, applicationId: String?) : this(
          AdCallbackWrapper(context, applicationId)
     )
     /**
      * Rejects a null EditText before wrapping it in an EditTextHelper with mode 14; the TextView
      * constructor below does the same with mode 15.
      */
     constructor (s: EditText?) : this(
          kotlin.run {
               Requirements.requireNotNull(s, "editText cannot be null")
               EditTextHelper(s)
          }, 14
     )
     constructor (s: TextView?) : this(
          kotlin.run {
               Requirements.requireNotNull(s, "textView cannot be null")
               TextViewHelper(s)
          }, 15
     )

     companion object {
          // Checks five required child views in a fixed order and throws a NullPointerException
          // naming the first missing resource id. The found views are not kept: only the root,
          // which must be a ShimmerFrameLayout, is stored, with mode 20.
          @JvmStatic
          fun bind(view: View): AdEventHandler {

               return AdEventHandler(
                    when {
                         (ViewBindings.findChildViewById(view, R.id.ads_app_icon) as ImageView?) == null -> {
                              val resourceName = view.resources.getResourceName(R.id.ads_app_icon)
                              throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                         }
                         (ViewBindings.findChildViewById(view, R.id.ads_body) as AppCompatTextView?) == null -> {
                              val resourceName = view.resources.getResourceName(R.id.ads_body)
                              throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                         }
                         (ViewBindings.findChildViewById(view, R.id.ads_call_to_action) as AppCompatButton?) == null -> {
                              val resourceName = view.resources.getResourceName(R.id.ads_call_to_action)
                              throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                         }
                         (ViewBindings.findChildViewById(view, R.id.ads_headline) as AppCompatTextView?) == null -> {
                              val resourceName = view.resources.getResourceName(R.id.ads_headline)
                              throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                         }
                         (ViewBindings.findChildViewById(view, R.id.ads_media) as MediaView?) == null -> {
                              val resourceName = view.resources.getResourceName(R.id.ads_media)
                              throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                         }
                         else -> view as ShimmerFrameLayout
                    }, 20
               )
          }
     }
}
