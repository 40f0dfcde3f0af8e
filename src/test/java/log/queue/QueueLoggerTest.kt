/*
 * Drives QueueLogger against a LinkedBlockingQueue and polls back the LogRecord that each call
 * enqueues, checking the argument arrays it builds.
 */
package log.queue

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue

class QueueLoggerTest {

    private val queue = LinkedBlockingQueue<Any>()
    /**
     * Name and queue are set before any logging call; each test reads records in call order
     * through next.
     */
    private val logger = QueueLogger().also { it.name = "test"; it.queue = queue }

    private fun next(): LogRecord = queue.poll() as LogRecord

    @Test
    fun codedCallsQueueCodeThenMessage() {
        logger.info("hello", 4)
        logger.trace("tick")
        assertArrayEquals(arrayOf<Any?>(4, "hello"), next().args)
        // trace without a code puts 0 in the code slot.
        assertArrayEquals(arrayOf<Any?>(0, "tick"), next().args)
    }

    @Test
    fun warnLeavesATrailingThrowableOut() {
        logger.warn("a", 1, RuntimeException("cause"))
        logger.warn("b", 2)
        assertArrayEquals(arrayOf<Any?>("a", 1), next().args)
        assertArrayEquals(arrayOf<Any?>("b", 2), next().args)
        // Each warn call queued exactly one record, so nothing is left after two polls.
        assertEquals(0, queue.size)
    }

    @Test
    fun errorQueuesARecordWithoutArguments() {
        logger.error("boom")
        assertNull(next().args)
    }
}
