/*
 * Scheduled executor with one core thread that, after each task, hands the runnable and any
 * throwable to reportTaskFailure along with the logger.
 */
package app.executor

import app.ui11.reportTaskFailure
import java.util.concurrent.ScheduledThreadPoolExecutor
import app.logging.Logger2

class LoggingScheduledExecutor(private val logger: Logger2) : ScheduledThreadPoolExecutor(1) {

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        r.reportTaskFailure(t, logger)
    }
}
