/*
 * Thread pool with one core thread that reports every finished task through reportTaskFailure and
 * the logger.
 */
package app.executor

import app.ui11.reportTaskFailure
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.logging.Logger2

/**
 * Extra threads up to maximumPoolSize start only when the deque refuses a task, so an unbounded
 * deque keeps the pool at one thread.
 */
class LoggingThreadPoolExecutor(
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: LinkedBlockingDeque<Runnable>,
    private val logger: Logger2
) : ThreadPoolExecutor(1, maximumPoolSize, keepAliveTime, unit, workQueue) {

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        r.reportTaskFailure(t, logger)
    }
}
