/*
 * Tracks how many activities are started and resumed, and drives upload work from those counts. On
 * the first start it cancels queued upload work on the scheduler's executor, at most once until
 * the next full stop. On the last stop, if the paused flag is set and the client session reports
 * no network, it schedules upload work again. The paused flag is only changed by the resume and
 * pause callbacks, so the stop path relies on pause having run before stop. The context comes from
 * a weak reference in the config, and nothing happens once it has been collected.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.client.ClientBridge
import com.google.android.gms.internal.measurement.i1_2
import diagnostics.DiagnosticLogger
import diagnostics.UploadWork
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.LogAudience
import logging.LogLevel as LogLevel2
import network.NetworkState
import tasks.CancelUploadWork
import work.WorkScheduler

/**
 * Counts started and resumed activities. When the first activity starts the pending upload work is
 * cancelled; when the last one stops while the network is not connected, the upload work is handed
 * back to the scheduler.
 */
class ForegroundUploadTracker(val uploadConfig: i1_2) : Application.ActivityLifecycleCallbacks {
    val resumedCount = AtomicInteger(0)
    val startedCount = AtomicInteger(0)
    /**
     * Starts true and is flipped by the first resume and the last pause; stopping only reschedules
     * work while this is true.
     */
    val paused = AtomicBoolean(true)
    /**
     * One-shot gate for cancelling; it is cleared by the first start and re-armed only when the
     * last stop happens while paused is true.
     */
    val cancelAllowed = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // getAndSet lets only the start that takes the count from 0 to 1, with the gate open,
        // cancel work; later starts skip this block.
        if (startedCount.incrementAndGet() == 1 &&
            cancelAllowed.getAndSet(false)) {

            val context = (uploadConfig.g_2 as WeakReference<*>).get() as Context?
            if (context != null) {
                // Nothing to cancel when the work scheduler cannot be obtained.
                try {
                    WorkScheduler.getInstance(context)
                } catch (ex: Exception) {
                    return
                }

                try {
                    val workScheduler = WorkScheduler.getInstance(context)
                    val state = CancelUploadWork(workScheduler)
                    // The cancel task runs on the scheduler's own task executor, not on the
                    // lifecycle callback thread.
                    workScheduler.taskExecutor.execute(state)
                } catch (ex: IllegalStateException) {
                    DiagnosticLogger.instance.log(
                        LogLevel2.ERROR,
                        listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                        "Error cancelling the UploadWorker",
                        ex
                    )
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && paused.getAndSet(false)) {
            // Coming back to the foreground only updates the tracked state.
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount.decrementAndGet() == 0 && paused.get()) {
            val config = uploadConfig
            run check@{
                if ((config.d as ClientBridge).session().status == NetworkState.NETWORK_NOT_CONNECTED) {
                    val context = (config.g_2 as WeakReference<*>).get() as Context?
                    if (context != null) {
                        try {
                            WorkScheduler.getInstance(context)
                        } catch (ex: Exception) {
                            // Leaves only the run block, so the gate is still re-armed below even
                            // when the scheduler cannot be obtained.
                            return@check
                        }

                        UploadWork.schedule(context)
                    }
                }
            }
            // Runs whether or not work was scheduled, so the next first start can cancel again.
            cancelAllowed.set(true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !paused.getAndSet(true)) {
            // Going to the background only updates the tracked state.
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
