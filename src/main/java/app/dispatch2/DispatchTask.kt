/*
 * Packs many small, unrelated callbacks into one Runnable type. The creator stores up to three
 * objects and an integer kind, and run() casts those objects to the types that kind expects, then
 * performs that kind's step. No state is kept between calls, and each branch reads or changes only
 * the objects it was given. If the objects don't match the kind, the cast throws a
 * ClassCastException, and any kind outside 0 to 16 falls through to the request-tracking branch.
 */
package app.dispatch2

import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.j
import androidx.fragment.app.H0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.o_2
import androidx.fragment.app.v0_2
import androidx.lifecycle.I_2
import androidx.lifecycle.K_2
import atd.d.getSDKEphemeralPublicKey
import androidx.camera.core.SurfaceRequest as CavityPhase
import capture.CallbackRegistry
import capture.RequestListener
import com.gigya.android.sdk.api.GigyaApiHttpRequest
import com.gigya.android.sdk.network.adapter.OkHttpAsyncTask
import com.gigya.android.sdk.network.adapter.Result
import com.google.firebase.messaging.g
import com.google.firebase.perf.session.SessionManager
import app.screens2.ColorAndFormatUtils
import app.screens2.HobUiHelpers
import app.screens2.LogUtil
import config.ConfigContainer
import connector.AnalyticsConnector
import connector.AnalyticsConnectorImpl
import control.ConditionalExecutor
import control.Registration
import inject.ComponentProvider
import jobs.RequestJob
import listener.SurfaceListener
import app.care.debugmenu.AppState
import metrics.Appliance
import metrics.GaugeMetric
import metrics.MetricEnvelope
import metrics.TraceMetric
import observe.ObservableHolder
import personalization.PersonalizationLogger
import requests.RequestTracker
import session.SessionRecord
import state.GatedExecutor
import surface.SurfaceRequestHandler
import tasks.CompletionSource
import transport.MetricTransport
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several small actions on the given objects, chosen by [kind].
 */
class DispatchTask(@JvmField val target: Any?,
                   @JvmField val argument: Any?,
                   @JvmField val extra: Any?,
                   @JvmField val kind: Int) : Runnable {

    override fun run() {
        // The kind fixes what target, argument and extra mean, so a caller must pass them in the
        // order its branch casts them.
        when (kind) {
            0 -> {
                val loader = target as BackgroundEmojiLoader
                val callback = argument as ColorAndFormatUtils
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception on purpose, so a missing font
                    // provider takes the same failure path as any other error below.
                    val config = HobUiHelpers.createEmojiConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is set while holding the loader's lock, so the loader sees it
                    // before load() runs.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(BackgroundLoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // This catches any Throwable, including the missing-provider exception and
                    // failed casts. The callback hears of the failure and the executor is shut
                    // down, because no load will use it after this point.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            1 -> {
                val context = argument as Context
                val listener = extra as SessionRecord
                SessionManager.b(target as SessionManager, context, listener)
            }
            2 -> {
                val transport = target as MetricTransport
                val builder = MetricEnvelope.newBuilder()
                // copyOnWrite() runs before the setter touches builder.instance, so the setter
                // changes an instance the builder owns. Kinds 3 and 4 repeat this pattern and
                // differ only in which metric they set.
                builder.copyOnWrite()
                MetricEnvelope.setTraceMetric(builder.instance as MetricEnvelope, argument as TraceMetric)
                transport.dispatch(builder, extra as AppState)
            }
            3 -> {
                val transport = target as MetricTransport
                val builder = MetricEnvelope.newBuilder()
                builder.copyOnWrite()
                MetricEnvelope.setAppliance(builder.instance as MetricEnvelope, argument as Appliance)
                transport.dispatch(builder, extra as AppState)
            }
            4 -> {
                val transport = target as MetricTransport
                val builder = MetricEnvelope.newBuilder()
                builder.copyOnWrite()
                MetricEnvelope.setGaugeMetric(builder.instance as MetricEnvelope, argument as GaugeMetric)
                transport.dispatch(builder, extra as AppState)
            }
            5 -> {
                val executor = target as ConditionalExecutor
                // Exactly one of the two runnables runs, on the calling thread, depending on the
                // enabled flag at this moment. Kind 7 works the same way with the ready flag.
                if (executor.enabled) {
                    (argument as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            // Passes the registration and the map entry to the event unchanged.
            6 -> (target as AnalyticsEvent).handleEntry(argument as Registration, extra as Map.Entry<*, *>)
            7 -> {
                val executor = target as GatedExecutor
                if (executor.ready) {
                    (argument as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            8 -> {
                val logger = target as PersonalizationLogger
                val armKey = argument as String
                val experiments = extra as ConfigContainer
                val provider = logger.choiceStore
                // Analytics connector, or null when it isn't available; nothing is logged then.
                val analytics = (provider.d as ComponentProvider).get() as AnalyticsConnector? ?: return
                val armChoices = experiments.choices
                // An empty choices or parameters object ends the branch without logging anything.
                if (armChoices.length() < 1) return
                val armParameters = experiments.parameters
                if (armParameters.length() < 1) return
                val experiment = armChoices.optJSONObject(armKey) ?: return
                val fragmentId = experiment.optString("choiceId")
                // An arm with no choiceId is skipped and leaves no record in the stored map.
                if (fragmentId.isEmpty()) return
                lateinit var bundle: Bundle
                // The check and the store happen under one lock, so two runs for the same armKey
                // can't both log. For example, if "k" already holds "c1", a run with "c1" returns
                // here, while a run with "c2" replaces the entry and logs it.
                synchronized(provider.g_2) {
                    if (fragmentId == (provider.g_2 as Map<*, *>)[armKey]) return
                    (provider.g_2 as MutableMap<Any?, Any?>)[armKey] = fragmentId
                    bundle = Bundle().apply {
                        putString("arm_key", armKey)
                        putString("arm_value", armParameters.optString(armKey))
                        putString("personalization_id", experiment.optString("personalizationId"))
                        // A missing armIndex is logged as -1.
                        putInt("arm_index", experiment.optInt("armIndex", -1))
                        putString("group", experiment.optString("group"))
                    }
                }
                val connector = analytics as AnalyticsConnectorImpl
                // Both events are logged outside the lock, using the bundle built inside it.
                connector.logEvent("fp", "personalization_assignment", bundle)
                val fragmentBundle = Bundle().apply {
                    putString("_fpid", fragmentId)
                }
                // The second event carries only the choice id.
                connector.logEvent("fp", "_fpc", fragmentBundle)
            }
            9 -> {
                val presenter = target as SurfaceRequestHandler
                val impl = presenter.surfaceCallback
                // The reset happens in both paths, before the flag is read.
                impl.reset()
                // A pending invalidation makes the branch decline this request: it signals that no
                // surface will come, completes the completer with null, and clears the flag, so
                // only one request is declined.
                if (impl.pendingInvalidation) {
                    impl.pendingInvalidation = false
                    val cycle = argument as CavityPhase
                    cycle.willNotProvideSurface()
                    cycle.completer.set(null)
                } else {
                    val cycle = argument as CavityPhase
                    impl.surfaceRequest = cycle
                    val completer = extra as SurfaceListener
                    impl.listener = completer
                    val size = cycle.resolution
                    impl.targetSize = size
                    // The surfaceProvided flag is cleared before tryToComplete(), so completion
                    // can't rely on a surface reported for an earlier request.
                    impl.surfaceProvided = false
                    // If completion fails, the request and listener stay stored on impl and the
                    // holder is resized to the requested resolution, for example 1280×720.
                    if (!impl.tryToComplete()) {
                        LogUtil.logDebug(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        impl.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            10 -> {
                val continuation: I_2 = (target as ObservableHolder).data as K_2
                // The argument may be null. It is passed on only when present, while extra is
                // always passed to f.
                val publish = argument as Y_2?
                if (publish != null) {
                    continuation.i(publish)
                }
                continuation.f(extra as Y_2)
            }
            11 -> {
                val host = target as ViewGroup
                val leaving = extra as e_2
                // The transition for the view is ended on the host before leaving is handed on.
                host.endViewTransition(argument as View)
                leaving.c.a.c(leaving)
            }
            12 -> {
                val transition = extra as o_2
                val leaving = (target as H0_2).c
                val entering = (argument as H0_2).c
                val managerImpl = transition.n
                // Uses the views of both wrappers together with the transition's own fields.
                v0_2.a(leaving, entering, transition.o, managerImpl)
            }
            13 -> {
                val callbackId = argument as String
                // Holding the callback only through a WeakReference means this task doesn't keep
                // it alive.
                val callback = extra as WeakReference<*>
                getSDKEphemeralPublicKey.b(target as getSDKEphemeralPublicKey, callbackId, callback)
            }
            14 -> {
                val request = target as GigyaApiHttpRequest
                val result = argument as Result
                val task = extra as OkHttpAsyncTask
                // Passes the request, its result and the task together to the task class's static
                // helper.
                OkHttpAsyncTask.a(request, result, task)
            }
            15 -> {
                val intent = argument as Intent
                val range = extra as CompletionSource
                val service = target as g
                try {
                    service.handleIntent(intent)
                } finally {
                    // The completion source is completed even if handleIntent throws, so whatever
                    // waits on it is released while the exception still propagates.
                    range.complete(null)
                }
            }
            16 -> {
                val alloc = target as CallbackRegistry
                val alloc2 = alloc.callbackHolder.callbacks as HashSet<Any?>
                val handle = extra as j
                // Because the callbacks are a HashSet, adding the same handle twice has no effect.
                // The map put below replaces any executor already stored for that handle.
                alloc2.add(handle)
                val alloc3 = alloc.callbackHolder.executors as ArrayMap<Any?, Any?>
                val value = argument as Executor
                alloc3[handle] = value
            }
            else -> {
                val request = target as RequestTracker
                val requestListener = argument as RequestListener
                Log.d("RequestMonitor", "RequestListener $requestListener done $request")
                val job = extra as RequestJob
                // The default branch runs for every kind other than 0 to 16, negatives included.
                // It logs the listener and removes the job from the tracker's pending collection.
                request.pending.remove(job)
            }
        }
    }
}
