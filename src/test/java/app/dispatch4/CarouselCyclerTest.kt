/*
 * Runs CarouselCycler.run on a hand-made dispatcher whose clock moves only through advanceTo. This
 * lets the 6 s show and the 190 ms pause be checked at exact instants. dispatch queues a task at
 * the current time, and scheduleResumeAfterDelay queues one at now plus the delay. advanceTo runs
 * each due task in time order. The test watches the page index and the running flag that
 * CarouselCycler writes.
 */
package app.dispatch4

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.PriorityQueue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The banner carousel: each page shows 6 s, then a 190 ms pause, then the next page, wrapping round. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarouselCyclerTest {

    /** Runs coroutines on a clock that moves only when told, so the carousel's waits take no time. */
    @OptIn(InternalCoroutinesApi::class)
    private class VirtualClock : CoroutineDispatcher(), Delay {
        private class Task(val at: Long, val order: Long, val run: () -> Unit)
        /**
         * Tasks due at the same time run in the order they were queued, through the counter.
         */
        private val tasks = PriorityQueue<Task>(compareBy<Task>({ it.at }, { it.order }))
        private var order = 0L
        var now = 0L

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            tasks += Task(now, order++) { block.run() }
        }

        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            tasks += Task(now + timeMillis, order++) { continuation.resume(Unit) }
        }

        fun advanceTo(time: Long) {
            // A task may queue new ones, so the head is re-checked after every run. A delay that
            // ends before the target fires within the same call.
            while (tasks.isNotEmpty() && tasks.peek().at <= time) {
                val task = tasks.poll()
                now = task.at
                task.run()
            }
            // Moves now to the target even when no task was due, so later delays count from it.
            now = time
        }
    }

    @Test
    fun pagesAdvanceEveryCycleAndWrapAfterTheLast() {
        val clock = VirtualClock()
        val page = mutableIntStateOf(0)
        val running = mutableStateOf(true)
        val scope = CoroutineScope(clock)
        scope.launch { CarouselCycler(page, arrayListOf("a", "b", "c"), running).run() }

        clock.advanceTo(5_999)
        assertEquals(0 to true, page.intValue to running.value)
        clock.advanceTo(6_000)
        assertEquals(0 to false, page.intValue to running.value)
        clock.advanceTo(6_190)
        assertEquals(1 to true, page.intValue to running.value)
        clock.advanceTo(6_190 + 6_190)
        assertEquals(2 to true, page.intValue to running.value)
        // Each page cycle lasts 6190 ms, so the third ends at 18570. One millisecond before that,
        // page 2 is in its pause.
        clock.advanceTo(3 * 6_190 - 1)
        assertEquals(2 to false, page.intValue to running.value)
        clock.advanceTo(3 * 6_190)
        assertEquals(0 to true, page.intValue to running.value)
        scope.cancel()
    }
}
