/*
 * Runs each retry collector as a suspend function of a FlowCollector inside a flow builder and
 * compares what it emitted with the expected list. Each collector is built fresh with no
 * arguments, so its output depends only on its type. RetryWithBackoffCollector and
 * DelayedRetryCollector emit their own event followed by Finished. PassthroughRetryCollector emits
 * Finished alone, and each of the others emits exactly one event and no Finished.
 */
package app.flow7

import app.appliance29.ServerRetry
import app.setup2.BackoffRetry
import app.setup2.ConnectEvent
import app.setup2.DelayRetry
import app.setup2.Finished
import app.setup2.NetworkRetry
import app.setup2.RetryBackoffStep
import app.setup2.RetryNotify
import app.setup2.RoomModeCommand
import app.setup2.StartEvent
import app.setup2.StepRouter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The setup flow's retry steps: what each one hands on to the flow, in order. */
class RetryCollectorsTest {

    /**
     * Accepts any suspend lambda taking FlowCollector<Any?>, which is how each collector is
     * invoked. runBlocking makes every check finish before the next starts.
     */
    private fun emitted(step: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit) =
        runBlocking { flow<Any?> { step(this) }.toList() }

    @Test
    fun eachRetryStepEmitsItsEventsInOrder() {
        // Order matters in these lists: the retry event comes before Finished.
        assertEquals(listOf(RetryBackoffStep, Finished), emitted(RetryWithBackoffCollector()))
        assertEquals(listOf(DelayRetry, Finished), emitted(DelayedRetryCollector()))
        assertEquals(listOf(Finished), emitted(PassthroughRetryCollector()))
        assertEquals(listOf(BackoffRetry), emitted(BackoffRetryCollector()))
        assertEquals(listOf(ConnectEvent), emitted(ErrorRetryCollector()))
        assertEquals(listOf(StartEvent), emitted(GeneralOcrRetryCollector()))
        assertEquals(listOf(NetworkRetry), emitted(NetworkRetryCollector()))
        assertEquals(listOf(RoomModeCommand), emitted(OfflineRetryCollector()))
        assertEquals(listOf(ServerRetry), emitted(ServerRetryCollector()))
        assertEquals(listOf(StepRouter), emitted(TimeoutRetryCollector()))
        assertEquals(listOf(RetryNotify), emitted(RetryNotifyCollector()))
    }
}
