/*
 * Runs one failing and one passing task on LoggingThreadPoolExecutor and on
 * LoggingScheduledExecutor. Each executor gets a Kermit logger whose single writer records every
 * call as severity, message and throwable. After shutdown and a wait of up to five seconds, the
 * log must hold exactly one Error line for the IllegalStateException and nothing for the task that
 * returns.
 */
package app.executor

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/** The app's executors report a task's own failure to the logger, and nothing for a task that ends well. */
class LoggingExecutorsTest {

    /**
     * Synchronized because the executors' worker threads append to it while the test thread reads
     * it afterwards.
     */
    private val logged = Collections.synchronizedList(mutableListOf<String>())
    private val logger = Logger(StaticConfig(Severity.Verbose, listOf(object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
            logged += "$severity $message: $throwable"
        }
    })), "test")

    /**
     * Shutdown lets the queued tasks finish, and the bounded wait keeps the log from being read
     * while a task still runs.
     */
    private fun ExecutorService.runAndStop(vararg tasks: () -> Unit) {
        tasks.forEach { task -> submit { task() } }
        shutdown()
        awaitTermination(5, TimeUnit.SECONDS)
    }

    private val expected = listOf("Error Uncaught exception during the task execution: java.lang.IllegalStateException: boom")

    @Test
    fun thePoolLogsTheTasksOwnFailure() {
        LoggingThreadPoolExecutor(2, 1, TimeUnit.SECONDS, LinkedBlockingDeque(), logger)
            .runAndStop({ }, { throw IllegalStateException("boom") })
        assertEquals(expected, logged.toList())
    }

    @Test
    fun theSchedulerLogsTheTasksOwnFailure() {
        LoggingScheduledExecutor(logger).runAndStop({ throw IllegalStateException("boom") }, { })
        assertEquals(expected, logged.toList())
    }
}
