package drag

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A dropped item springs back from where it was let go; the controller keeps it as the dragged
 * item until the spring has settled at zero.
 */
class DragControllerTest {

    /** Hands out frames 16 ms apart, each after a yield so the test can look between frames. */
    private class StepClock : MonotonicFrameClock {
        var frames = 0
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
            yield()
            frames++
            return onFrame(frames * 16_000_000L)
        }
    }

    @Test
    fun theItemStaysDraggedUntilTheSpringSettlesAtZero() {
        val controller = DragController()
        val item = ApplianceDisconnect(3)
        val clock = StepClock()
        var draggedDuringSpring: ApplianceDisconnect? = null
        runBlocking(clock) {
            val drag = launch { controller.startDrag(item, Offset(120f, -40f)) }
            while (clock.frames < 2) yield()
            draggedDuringSpring = controller.dragState.value
            drag.join()
        }
        assertEquals(item, draggedDuringSpring)
        assertNull(controller.dragState.value)
        assertEquals(Offset.Zero, controller.offsetAnimatable.value)
    }
}
