package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The snackbar's fade steps: fading in goes to full alpha when shown (to 0 otherwise) and then
 * reports completion; fading out goes to 0 when shown, and to 50 otherwise.
 */
class FadeContinuationsTest {

    /** Frames 16 ms apart, so the animations run to their end without waiting. */
    private val clock = object : MonotonicFrameClock {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            now += 16_000_000L
            return onFrame(now)
        }
    }

    private fun <T> animate(block: suspend () -> T): T = runBlocking { withContext(clock) { block() } }

    @Test
    fun fadingInEndsAtTheTargetAndThenReportsCompletion() {
        val alpha = Animatable(0.3f)
        var completedAt: Float? = null
        animate { FadeInContinuation(alpha, true, tween(100)) { completedAt = alpha.value }.run() }
        assertEquals(1f, completedAt)

        val hidden = Animatable(0.3f)
        animate { FadeInContinuation(hidden, false, tween(100)) {}.run() }
        assertEquals(0f, hidden.value)
    }

    @Test
    fun fadingOutGoesToZeroWhenShownAndTo50Otherwise() {
        val shown = Animatable(1f)
        animate { FadeOutContinuation(shown, true, tween(100)).run() }
        assertEquals(0f, shown.value)

        val other = Animatable(1f)
        animate { FadeOutContinuation(other, false, tween(100)).run() }
        assertEquals(50f, other.value)
    }
}
