package executors

import android.util.Log
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Scheduling on an executor that may already be shut down. */
object ExecutorExtensions {
    /** Schedules [runnable] after [delay]; a refused schedule is logged under [operationName] and gives null. */
    @JvmStatic
    fun scheduleSafe(
        executor: ScheduledExecutorService,
        operationName: String,
        delay: Long,
        unit: TimeUnit,
        runnable: Runnable,
    ): ScheduledFuture<*>? =
        try {
            executor.schedule(runnable, delay, unit)
        } catch (e: RejectedExecutionException) {
            Log.e("ExecutorExtensions", "Unable to schedule $operationName task on the executor", e)
            null
        }
}
