package app.dispatch

import ads.AdEventHandler
import ads2.AdManager
import revenue.PaidEventLogger
import callback.ResultCallback
import callback.ResultData
import callbacks.ContentHolder
import callbacks.FileReadyCallback
import collect.Accumulator
import components.InstanceFactory
import container.ComponentHolder
import content.ContentBuilder
import content.LegacyContentBuilder
import content.ViewContent
import defaults.DefaultResult
import download.FileCallback
import download.FileDownloadTask
import encoding.PriorityCodes
import eventstore.EventDatabase
import eventstore.ExpiredEventsCleanup
import crashshield.CrashShieldHandler
import handlers.RowHandler
import helpers.ActivityHelper
import input.InputContent
import metrics.DroppedEventsReport
import model.ModelStore
import model.RuleInfo
import model.RuleModel
import model.Tensor
import model.AdResult
import backend.BackendContext
import reports.ReportRecord
import app.ads2.PaidEventReporter
import scheduling.UploadCoordinator
import scheduling.UploadInitializer
import sync.LockedTask
import transform.Transformer

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.applovin.impl.v4_2
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActEditPreferences
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.unity3d.ads.IUnityAdsTokenListener

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import org.json.JSONObject

/**
 * One callback object for many interfaces. kind selects the branch in execute() and onChanged(), and each
 * method casts target to the type it expects, so a wrong pairing of target and kind fails with a
 * ClassCastException.
 */
class ObserverCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : LockedTask<Any?>,
    Observer<AdResult?>,
    com.facebook.internal.n_2,
    InstanceFactory<Any?>,
    OnPaidEventListener,
    ResultCallback<ResultData>,
    Transformer<Any?, Any?>,
    IUnityAdsTokenListener,
    OnSuccessListener<AppSetIdInfo>,
    SuccessContinuation<Any?, Any?>,
    FileCallback,
    com.applovin.impl.sdk.c_2.b_2,
    OnCompleteListener<Boolean> {

    /**
     * Pairs the shared DefaultResult.INSTANCE with kind 29, so the methods that ignore kind,
     * create() and then(), hand back that instance unchanged.
     */
    constructor() : this(DefaultResult.INSTANCE, 29)

    /**
     * Does three kinds of database work, picked by kind: 25 reads the dropped-event table, 26
     * purges events older than the configured age, and 27 clears dropped-event rows and stamps the
     * metrics upload time. Any other kind reads the transport contexts that still have events and
     * schedules each one. Each branch opens its own transaction and ends it in a finally block, so
     * an exception rolls back the work and still releases the transaction.
     */
    override fun execute(): Any? {
        when (kind) {
            // Kind 25 reads all rows of log_event_dropped. RowHandler gets the store, an empty map
            // and the Accumulator and builds the value that readCursor returns, which is then cast
            // to DroppedEventsReport.
            25 -> {
                val store = target as EventDatabase
                val collector = Accumulator(14)
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val report = try {
                    val result = EventDatabase.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        RowHandler(store, map, collector, 14)
                    ) as DroppedEventsReport
                    // Reached only if readCursor returned without throwing, so a failed read is
                    // never marked successful and the transaction is rolled back.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    // Runs on both normal and exceptional exit, so the transaction opened above is
                    // always closed before the report is returned or the exception propagates.
                    database.endTransaction()
                }
                return report
            }
            26 -> {
                val store = target as EventDatabase
                // The cutoff is an absolute timestamp: with now() at 1,000,000 and maxAgeMs at
                // 600,000 it is 400,000, and ExpiredEventsCleanup receives that value rather than
                // the age itself.
                val cutoff = store.clock.now() - store.config.maxAgeMs
                // runInTransaction supplies the transaction here, unlike the other branches, and
                // its result must be an Int or the cast throws.
                return store.runInTransaction(ExpiredEventsCleanup(store, cutoff)) as Int
            }
            27 -> {
                // Kind 27 takes its store from an UploadCoordinator target, not from an
                // EventDatabase target as kinds 25 and 26 do.
                val store = (target as UploadCoordinator).store as EventDatabase
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // The delete and the timestamp update share one transaction, so either the
                    // dropped counts are cleared and the upload time is recorded, or neither
                    // change is kept.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock value is concatenated into the SQL text, so the statement
                    // is compiled with the timestamp as a literal and has no bound parameters.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Every kind other than 25, 26 and 27 lands here, so target must then be an
                // UploadInitializer.
                val initializer = target as UploadInitializer
                val database = (initializer.store as EventDatabase).getDatabase()
                database.beginTransaction()
                val list = try {
                    // The join with events plus DISTINCT returns each transport context once, and
                    // only when at least one event references it; contexts with no events are
                    // never scheduled.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val contexts = try {
                        val result = ArrayList<BackendContext>()
                        while (cursor.moveToNext()) {
                            // A null backend_name throws, which skips setTransactionSuccessful;
                            // the cursor is still closed and the transaction still ended by the
                            // two finally blocks, and no context is scheduled.
                            val backendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                            // The stored integer priority is turned back into a priority value by
                            // PriorityCodes.fromCode before the context is built.
                            val priority = PriorityCodes.fromCode(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // The extras column holds Base64 text; a null column stays null
                            // instead of becoming an empty byte array.
                            val extrasBytes = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                            result.add(BackendContext(backendName, extrasBytes, priority))
                        }
                        result
                    } finally {
                        // Closes the cursor inside the transaction, before endTransaction, whether
                        // the loop finished or threw.
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after the transaction has ended, so the scheduler never
                // runs while the read transaction is open, and one failing row stops all
                // scheduling.
                for (backendContext in list) {
                    initializer.scheduler.schedule(backendContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Passes target, cast to com.applovin.impl.sdk.d_2, and the update to that class's static a();
     * a target of another type throws ClassCastException.
     */
    override fun a(update: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, update)
    }

    /**
     * Casts target and the input, which must be a v4_2, and returns what the static z() of
     * com.applovin.impl.sdk.ad.b_2 gives back.
     */
    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.e_2, input as v4_2)
    }

    /**
     * Reads a weight file into named tensors, renames them through RuleModel.nameMapping, builds
     * one RuleModel and then gives it to a FileReadyCallback for each RuleInfo in target. Parse
     * failure, a bounds failure, a null mapped name or a failing RuleModel constructor ends the
     * method without touching any rule file.
     */
    override fun onFileReady(file: File) {
        // The cast is unchecked; a list holding other element types fails only when the loop below
        // reads an element as RuleInfo.
        val list = target as List<RuleInfo>

        var parsedBindings: Map<String, Tensor>? = null
        // While CrashShieldHandler marks ModelStore as crashing, parsing is skipped,
        // parsedBindings stays null and the method does nothing further.
        if (!CrashShieldHandler.isObjectCrashing(ModelStore::class.java)) {
            try {
                // The inner catch swallows ordinary Exceptions, such as bad JSON or a failed read,
                // and leaves parsedBindings null. Throwables that are not Exceptions reach the
                // outer catch and are reported to CrashShieldHandler under ModelStore.
                try {
                    parsedBindings = file.let { modelFile ->
                        val cis = FileInputStream(modelFile)
                        // available() is taken as the whole file length: the buffer is sized from
                        // it and readFully must fill it exactly, or it throws EOFException.
                        val available = cis.available()
                        val dis = DataInputStream(cis)
                        val buffer = ByteArray(available)
                        dis.readFully(buffer)
                        // Closing the DataInputStream also closes the FileInputStream it wraps.
                        dis.close()

                        // Layout: 4-byte little-endian header length, JSON header of layer shapes, then float data
                        if (available >= 4) {
                            val headerBuf = ByteBuffer.wrap(buffer, 0, 4).apply {
                                order(ByteOrder.LITTLE_ENDIAN)
                            }
                            // Read little-endian: leading bytes 0x20 0x00 0x00 0x00 give a header
                            // length of 32.
                            val headerLen = headerBuf.int

                            // The header must fit after the prefix: a header length of 32 needs at
                            // least 36 bytes in the file, else the result is null.
                            if (available >= headerLen + 4) {
                                val headerJson = JSONObject(String(buffer, 4, headerLen, Charsets.UTF_8))
                                // Each top-level JSON key names one tensor and maps to an array of
                                // its dimensions. An empty header object gives null from names(),
                                // and the resulting exception is caught by the inner catch, so the
                                // result is null.
                                val embeddingLayersKeys = arrayOfNulls<String>(headerJson.names().length())

                                for (i in embeddingLayersKeys.indices) {
                                    embeddingLayersKeys[i] = headerJson.names().getString(i)
                                }

                                // Sorting fixes which data block belongs to which key: blocks are
                                // read in ascending key order, so a file whose blocks follow
                                // another order assigns the bytes to the wrong names.
                                if (embeddingLayersKeys.size > 1) {
                                    Arrays.sort(embeddingLayersKeys)
                                }

                                // Tensor data starts right after the prefix and header: a 32-byte
                                // header puts the first float at byte 36.
                                var offset = headerLen + 4

                                // buildMap keeps insertion order, so the resulting map iterates in
                                // the same sorted key order as the data blocks.
                                buildMap {
                                    for (key in embeddingLayersKeys) {
                                        if (key != null) {
                                            val shape = headerJson.getJSONArray(key)
                                            val shapeArray = IntArray(shape.length())
                                            // The element count is the product of the dimensions:
                                            // shape [3, 4] gives 12 floats, so 48 bytes are read
                                            // at byte length.
                                            var totalElements = 1

                                            for (i in shapeArray.indices) {
                                                shapeArray[i] = shape.getInt(i)
                                                totalElements *= shapeArray[i]
                                            }

                                            val byteLength = totalElements * 4
                                            // If any tensor would run past the end of the buffer,
                                            // the whole parse returns null and tensors already
                                            // read are dropped, not just the overflowing one.
                                            if (offset + byteLength > buffer.size) {
                                                return@let null
                                            }

                                            // wrap() sets the position to offset and the limit to
                                            // offset plus byteLength. The order must be set before
                                            // asFloatBuffer(), because the float view takes the
                                            // byte order and the range that remains at the moment
                                            // it is created.
                                            val floatBuffer = ByteBuffer.wrap(buffer, offset, byteLength).apply {
                                                order(ByteOrder.LITTLE_ENDIAN)
                                            }
                                            val layer = Tensor(shapeArray)
                                            // Copies totalElements floats from the view into
                                            // layer.data, starting at index 0.
                                            floatBuffer.asFloatBuffer().get(layer.data, 0, totalElements)
                                            put(key, layer)
                                            // Moves the offset past this tensor's bytes, so the
                                            // next sorted key reads the block right after it.
                                            offset += byteLength
                                        }
                                    }
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                } catch (ignored: Exception) {
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ModelStore::class.java, e)
            }
        }

        var eventBindings: HashMap<String, Tensor>? = null
        if (parsedBindings != null) {
            val stringKeyedMap = HashMap<String, Tensor>()
            // A RuleModel marked as crashing, or a failure while reading nameMapping, leaves the
            // mapping null, and every tensor keeps its name from the file.
            val eventBindingMap: Map<*, *>? = if (!CrashShieldHandler.isObjectCrashing(RuleModel::class.java)) {
                try {
                    RuleModel.nameMapping
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(RuleModel::class.java, e)
                    null
                }
            } else {
                null
            }

            for ((key, value) in parsedBindings) {
                // Keys found in the mapping are renamed, while other keys pass through unchanged.
                // If a key maps to null, the whole method returns at once, with no model built and
                // no rule file processed.
                val mappedKey = if (eventBindingMap != null && eventBindingMap.containsKey(key)) {
                    eventBindingMap[key] as String? ?: return
                } else {
                    key
                }
                // Two file keys that map to one name keep only the tensor met later in sorted
                // order, because the later put overwrites the earlier one.
                stringKeyedMap[mappedKey] = value
            }

            eventBindings = stringKeyedMap
        }

        val model = if (eventBindings != null) {
            try {
                // A constructor that throws an Exception is swallowed here, giving a null model
                // and skipping all rule files.
                RuleModel(eventBindings)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (binding in list) {
                // Each rule file lives in the ModelStore directory as name_version_rule: a rule
                // named "spam" with version 3 uses spam_3_rule.
                val fileOutputStream = File(ModelStore.getDirectory(), "${binding.name}_${binding.version}_rule")
                // Every FileReadyCallback for this batch shares the one model built above.
                val modelHandler = FileReadyCallback(4, binding, model)
                val bindingUrl = binding.url

                // A file already on disk is used without downloading. A rule with no URL also goes
                // straight to the callback, whether or not its file exists, so the callback may
                // receive a path that is not there.
                if (bindingUrl == null || fileOutputStream.exists()) {
                    modelHandler.onFileReady(fileOutputStream)
                    continue
                }

                // Otherwise the rule is downloaded to that path, and the same callback gets the
                // file once the task delivers it.
                FileDownloadTask(bindingUrl, fileOutputStream, modelHandler).execute()
            }
        }
    }

    /**
     * Ignores the container and returns the object given at construction, so every create() call
     * yields the same instance.
     */
    override fun create(container: ComponentHolder): Any? {
        return target
    }

    /**
     * Does nothing when bool is false. When it is true, target is parsed as a ReportRecord, and
     * the record's toString() is stored under its key only if both content and extra are non-null.
     * Any Exception while parsing or storing is swallowed.
     */
    override fun d(bool: Boolean) {
        val json = target as String?
        if (bool) {
            try {
                val info = ReportRecord(json)
                if (info.content != null && info.extra != null) {
                    com.bumptech.glide.ReportStore.put(info.key, info.toString())
                    return
                }
                return
            } catch (ignored: Exception) {
                return
            }
        }
    }

    /**
     * Kinds 14 through 23 each cast target to a different screen type. Kind 24, and every kind
     * outside that range, falls through to the volume-control screen after the when. In every
     * branch a null result hides the ad container, and a non-null result goes to
     * ActivityHelper.showNativeAd with the container and the shimmer view taken from that screen's
     * bindings.
     */
    override fun onChanged(adResult: AdResult?) {
        when (kind) {
            14 -> {
                val settingsAct = target as ActCallAnnounceSettings
                if (adResult == null) {
                    (settingsAct.views.adContainer as FrameLayout).visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val views = settingsAct.views
                    val adFrame = views.adContainer as FrameLayout
                    // The shimmer view comes from the value of the shimmerHolder, cast first to
                    // AdEventHandler and then to ShimmerFrameLayout, so a binding with any other
                    // holder type throws here.
                    val emptyText = (views.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(settingsAct, adResult, adFrame, emptyText)
                    return
                }
            }
            15 -> {
                val prefsAct = target as ActEditPreferences
                if (adResult == null) {
                    (prefsAct.binding.adContainer as FrameLayout).visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = prefsAct.binding
                    val adFrame = binding.adContainer as FrameLayout
                    val emptyText = (binding.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(prefsAct, adResult, adFrame, emptyText)
                    return
                }
            }
            16 -> {
                val homeAct = target as ActHome
                if (adResult == null) {
                    (homeAct.bindings.adContainer as FrameLayout).visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val bindings = homeAct.bindings
                    val adFrame = bindings.adContainer as FrameLayout
                    val emptyText = (bindings.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(homeAct, adResult, adFrame, emptyText)
                    return
                }
            }
            17 -> {
                val mainSettingsAct = target as ActMainSettings
                if (adResult == null) {
                    (mainSettingsAct.binding.adContainer as FrameLayout).visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val viewBindings = mainSettingsAct.binding
                    val adFrame = viewBindings.adContainer as FrameLayout
                    val emptyText = (viewBindings.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(mainSettingsAct, adResult, adFrame, emptyText)
                    return
                }
            }
            18 -> {
                val resultAct = target as ActResult
                if (adResult == null) {
                    (resultAct.binding.adContainer as FrameLayout).visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val viewBindings = resultAct.binding
                    val adFrame = viewBindings.adContainer as FrameLayout
                    val emptyText = (viewBindings.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(resultAct, adResult, adFrame, emptyText)
                    return
                }
            }
            19 -> {
                val settingsAct = target as ActSettings
                if (adResult == null) {
                    // Kinds 19 to 23 use the bindings' own field types directly, without the casts
                    // that kinds 14 to 18 apply to the container and the shimmer holder.
                    settingsAct.binding.adContainer.visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = settingsAct.binding
                    val adFrame = binding.adContainer
                    val emptyText = binding.shimmerHolder.value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(settingsAct, adResult, adFrame, emptyText)
                    return
                }
            }
            20 -> {
                val smsAct = target as ActSmsAnnounceSettings
                if (adResult == null) {
                    smsAct.binding.adContainer.visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = smsAct.binding
                    val adFrame = binding.adContainer
                    val emptyText = binding.shimmerHolder.value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(smsAct, adResult, adFrame, emptyText)
                    return
                }
            }
            21 -> {
                val speechLanguageAct = target as ActSpeechLanguage
                if (adResult == null) {
                    speechLanguageAct.binding.adContainer.visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = speechLanguageAct.binding
                    val adFrame = binding.adContainer
                    val emptyText = binding.shimmerHolder.value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(speechLanguageAct, adResult, adFrame, emptyText)
                    return
                }
            }
            22 -> {
                val pitchAct = target as ActSpeechPitch
                if (adResult == null) {
                    pitchAct.binding.adContainer.visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = pitchAct.binding
                    val adFrame = binding.adContainer
                    val emptyText = binding.shimmerHolder.value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(pitchAct, adResult, adFrame, emptyText)
                    return
                }
            }
            23 -> {
                val rateAct = target as ActSpeechRate
                if (adResult == null) {
                    rateAct.binding.adContainer.visibility = View.GONE
                    return
                } else {
                    ActivityHelper.getInstance()
                    val binding = rateAct.binding
                    val adFrame = binding.adContainer
                    val emptyText = binding.shimmerHolder.value as ShimmerFrameLayout
                    ActivityHelper.showNativeAd(rateAct, adResult, adFrame, emptyText)
                    return
                }
            }
        }

        // Reached only when kind is not 14 to 23, because each of those branches returns.
        val volumeAct = target as ActVolumeControl
        if (adResult == null) {
            (volumeAct.binding.adContainer as FrameLayout).visibility = View.GONE
            return
        } else {
            ActivityHelper.getInstance()
            val binding = volumeAct.binding
            val adFrame = binding.adContainer as FrameLayout
            val emptyText = (binding.shimmerHolder as AdEventHandler).value as ShimmerFrameLayout
            ActivityHelper.showNativeAd(volumeAct, adResult, adFrame, emptyText)
            return
        }
    }

    /**
     * After a remote-config fetch succeeds, each ad key is read from remoteConfig and passed to
     * adConfig.d under the same key. A null adConfig skips all of them, but the aoa_resume value
     * is still logged. A failed fetch logs the task's exception and copies nothing.
     */
    override fun onComplete(task: Task<Boolean>) {
        val app = target as MyApplication
        if (task.isSuccessful) {
            val adConfig = app.adConfig
            if (adConfig != null) {
                adConfig.d("inter_splash", app.remoteConfig.getValue("inter_splash"))
                // adConfig is read again from app for each call, and the !! asserts it is still
                // non-null after the check above.
                app.adConfig!!.d("inter_splash_high", app.remoteConfig.getValue("inter_splash_high"))
                app.adConfig!!.d("inter_splash_second", app.remoteConfig.getValue("inter_splash_second"))
                app.adConfig!!.d("inter_splash_second_high", app.remoteConfig.getValue("inter_splash_second_high"))
                app.adConfig!!.d("aoa_resume", app.remoteConfig.getValue("aoa_resume"))
                app.adConfig!!.d("native_language_1", app.remoteConfig.getValue("native_language_1"))
                app.adConfig!!.d("native_splash", app.remoteConfig.getValue("native_splash"))
                app.adConfig!!.d("native_language_1_high", app.remoteConfig.getValue("native_language_1_high"))
                app.adConfig!!.d("native_language_2", app.remoteConfig.getValue("native_language_2"))
                app.adConfig!!.d("native_language_2_high", app.remoteConfig.getValue("native_language_2_high"))
                app.adConfig!!.d("native_onboarding_1", app.remoteConfig.getValue("native_onboarding_1"))
                app.adConfig!!.d("native_onboarding_1_high", app.remoteConfig.getValue("native_onboarding_1_high"))
                app.adConfig!!.d("native_fullscreen_1", app.remoteConfig.getValue("native_fullscreen_1"))
                app.adConfig!!.d("native_fullscreen_1_high", app.remoteConfig.getValue("native_fullscreen_1_high"))
                app.adConfig!!.d("native_home", app.remoteConfig.getValue("native_home"))
                app.adConfig!!.d("native_popup", app.remoteConfig.getValue("native_popup"))
                app.adConfig!!.d("native_call_announcer_screen", app.remoteConfig.getValue("native_call_announcer_screen"))
                app.adConfig!!.d("native_sms_announcer_screen", app.remoteConfig.getValue("native_sms_announcer_screen"))
                app.adConfig!!.d("native_call_sms_setting", app.remoteConfig.getValue("native_call_sms_setting"))
                app.adConfig!!.d("native_announcement", app.remoteConfig.getValue("native_announcement"))
                app.adConfig!!.d("native_change_speech_language", app.remoteConfig.getValue("native_change_speech_language"))
                app.adConfig!!.d("native_change_speech_rate", app.remoteConfig.getValue("native_change_speech_rate"))
                app.adConfig!!.d("native_change_pitch", app.remoteConfig.getValue("native_change_pitch"))
                app.adConfig!!.d("native_ringtone_setting", app.remoteConfig.getValue("native_ringtone_setting"))
                app.adConfig!!.d("native_volume", app.remoteConfig.getValue("native_volume"))
                app.adConfig!!.d("native_result", app.remoteConfig.getValue("native_result"))
                app.adConfig!!.d("reward_apply", app.remoteConfig.getValue("reward_apply"))
                app.adConfig!!.d("native_onb4", app.remoteConfig.getValue("native_onb4"))
                app.adConfig!!.d("native_onb4_high", app.remoteConfig.getValue("native_onb4_high"))
                app.adConfig!!.d("native_lfo1_2nd", app.remoteConfig.getValue("native_lfo1_2nd"))
                app.adConfig!!.d("native_lfo1_high_2nd", app.remoteConfig.getValue("native_lfo1_high_2nd"))
                app.adConfig!!.d("native_lfo2_2nd", app.remoteConfig.getValue("native_lfo2_2nd"))
                app.adConfig!!.d("native_lfo2_high_2nd", app.remoteConfig.getValue("native_lfo2_high_2nd"))
                app.adConfig!!.d("native_onb1_2nd", app.remoteConfig.getValue("native_onb1_2nd"))
                app.adConfig!!.d("native_onb1_high_2nd", app.remoteConfig.getValue("native_onb1_high_2nd"))
                app.adConfig!!.d("native_fullscreen1_2nd", app.remoteConfig.getValue("native_fullscreen1_2nd"))
                app.adConfig!!.d("native_fullscreen1_high_2nd", app.remoteConfig.getValue("native_fullscreen1_high_2nd"))
                app.adConfig!!.d("native_onb4_2nd", app.remoteConfig.getValue("native_onb4_2nd"))
                app.adConfig!!.d("native_onb4_high_2nd", app.remoteConfig.getValue("native_onb4_high_2nd"))
                app.adConfig!!.d("inter_welcome", app.remoteConfig.getValue("inter_welcome"))
                app.adConfig!!.d("inter_welcome_high", app.remoteConfig.getValue("inter_welcome_high"))
                app.adConfig!!.d("inter_back", app.remoteConfig.getValue("inter_back"))
            }
            // Runs even when adConfig is null, so this log line does not show that the value was
            // applied.
            Log.e("FirebaseConfig", "aoa_resume : " + app.remoteConfig.getValue("aoa_resume"))
        } else {
            Log.e("FirebaseConfig", "Fetch failed", task.exception)
        }
    }

    /**
     * Reports one paid impression of the manager's interstitial ad, through PaidEventLogger and
     * then PaidEventReporter, both times with the ad unit id, the mediation adapter class name and
     * the value 2. interstitialAd and its responseInfo must be non-null, or the !! operators throw
     * before anything is reported.
     */
    override fun onPaidEvent(value: AdValue) {
        val managerAdMob = target as AdManager
        PaidEventLogger.log(
            value,
            managerAdMob.interstitialAd!!.adUnitId,
            managerAdMob.interstitialAd!!.responseInfo!!.mediationAdapterClassName,
            2
        )
        PaidEventReporter.logPaidAdImpression(
            managerAdMob.appContext,
            value,
            managerAdMob.interstitialAd!!.adUnitId,
            managerAdMob.interstitialAd!!.responseInfo!!.mediationAdapterClassName,
            2,
            managerAdMob.interstitialAd!!.responseInfo!!.loadedAdapterResponseInfo
        )
        // trackAdjustRevenue is called only when the manager has a userId; the two calls above run
        // either way.
        managerAdMob.userId?.let { userId ->
            PaidEventReporter.trackAdjustRevenue(value, managerAdMob.interstitialAd!!.adUnitId, userId)
        }
    }

    override fun onSuccess(appSetIdInfo: AppSetIdInfo) {
        // Passes target, cast to com.vungle.ads.internal.platform.b_2, and the AppSet id info to
        // that class's static b().
        com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, appSetIdInfo)
    }

    /**
     * Passes the token to the SignalCallbacks target's onSuccess, giving it an empty string when
     * the token is null.
     */
    override fun onUnityAdsTokenReady(string: String?) {
        (target as SignalCallbacks).onSuccess(string ?: "")
    }

    override fun then(previous: Any?): Task<Any?> {
        // Ignores the previous result and returns an already-completed task holding target, so the
        // chain goes on with that fixed value.
        return Tasks.forResult(target as Any?)
    }

    /**
     * Turns an input-method content commit into a content payload for the target View. On API
     * level 25 or later, with bit 0x1 set in flags, permission is requested first and the
     * unwrapped info object travels in the extras. The clip is built from the content's
     * description and URI, with its link and the extras, through ContentHolder on API level 31 or
     * later or through LegacyContentBuilder before that.
     */
    fun commitContent(holder: ContentHolder, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        val isAtLeast = Build.VERSION.SDK_INT >= 25
        if (isAtLeast && (flags and 0x1) != 0) {
            try {
                (holder.content as InputContent).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request stops the commit, and the View never receives the
                // content.
                return false
            }
            val infoObject = (holder.content as InputContent).unwrap()
            // Copies the caller's Bundle, or makes a new one when none was given, so the caller's
            // extras are never changed by the added entry.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoObject as Parcelable)
        }

        val clipData = ClipData(
            (holder.content as InputContent).description,
            ClipData.Item((holder.content as InputContent).getUri())
        )

        // Both builders get the same clip and source 2, so the code after this works the same on
        // any API level.
        val info: ContentBuilder = if (Build.VERSION.SDK_INT >= 31) {
            ContentHolder(clipData, 2)
        } else {
            val builder = LegacyContentBuilder().apply {
                clip = clipData
                source = 2
            }
            builder
        }

        info.setLink((holder.content as InputContent).getLink())
        info.setExtras(bundle)
        // Returns true only when ViewContent.receive gives back null, and false for any non-null
        // return.
        return ViewContent.receive(target as View, info.build()) == null
    }

    override fun onResult(result: ResultData) {
        // The unchecked cast fails only if target is not a Function1; the argument type is not
        // checked before the function runs.
        val callback = target as Function1<ResultData, Unit>
        return callback.invoke(result)
    }
}
