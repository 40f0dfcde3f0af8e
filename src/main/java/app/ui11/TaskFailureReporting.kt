package app.ui11

import app.logging.Logger2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Reports the failure of a task that an executor has just run (its afterExecute hook): [error] is
 * what the task threw, or null. With no error given, a finished Future is checked for one, as
 * [checkErrors] does; a Future still running is not waited on, because get would block. Only a
 * real error is logged; a successful or merely interrupted task logs nothing.
 */
fun Runnable?.reportTaskFailure(error: Throwable?, logger: Logger2) {
    var failure = error
    val task = this
    if (failure == null && task is Future<*> && task.isDone) {
        try {
            task.get()
        } catch (ce: CancellationException) {
            failure = ce
        } catch (ee: ExecutionException) {
            // The task's own exception, not the wrapper.
            failure = ee.cause
        } catch (ie: InterruptedException) {
            // The interrupt is restored so code further up still sees it.
            try {
                Thread.currentThread().interrupt()
            } catch (se: SecurityException) {
                logger.e("Thread was unable to set its own interrupted state", se)
            }
        }
    }
    if (failure != null) {
        logger.e("Uncaught exception during the task execution", failure)
    }
}
