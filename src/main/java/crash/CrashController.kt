package crash

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import settings.SettingsProvider

// The crash reporter's handling of an uncaught exception (the shape of Firebase Crashlytics'
// internal controller, whose classes are internal to that library): the crash is recorded on the
// reporter's own worker thread, and the thread that crashed waits for that a few seconds at most.

/** Runs the reporter's work one task at a time, off the thread that submits it. */
class CrashWorker(
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) {
    /** Runs [callable] on the worker; the result is the task that [callable] gives back. */
    fun submit(callable: Callable<Task<Void?>>): Task<Void?> =
        Tasks.call(executor, callable).continueWithTask { it.result }
}

/** The crash reporter: it records fatal crashes on its [worker]. */
open class CrashController {
    val worker = CrashWorker()

    /** Records the crash [ex] of [thread] at [timeMillis]. */
    open fun recordFatal(timeMillis: Long, ex: Throwable, thread: Thread) {
        Log.e("FirebaseCrashlytics", "Fatal exception on thread ${thread.name} at $timeMillis", ex)
    }
}

/** Records one uncaught exception through [controller] (run on the controller's worker). */
class UncaughtExceptionCallable(
    private val controller: CrashController,
    private val timeMillis: Long,
    private val ex: Throwable,
    private val thread: Thread,
    @Suppress("unused") private val settings: SettingsProvider,
) : Callable<Task<Void?>> {
    override fun call(): Task<Void?> {
        controller.recordFatal(timeMillis, ex, thread)
        return Tasks.forResult(null)
    }
}

/** Waiting for the reporter's tasks. */
object TaskUtils {
    /** The result of [task], waiting at most 4 seconds (a TimeoutException after that). */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}
