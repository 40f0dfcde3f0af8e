package app.dispatch4

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pulse of a gesture hint: forward it jumps to full, in reverse it fades in from zero over 1.5 s. */
class PulseAnimationTest {

    /** Gives frames 16 ms apart at once, recording the value seen on each. */
    private class InstantFrames(val animatable: Animatable<Float, *>) : MonotonicFrameClock {
        val seen = mutableListOf<Float>()
        private var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos).also { seen += animatable.value }
        }
    }

    @Test
    fun forwardJumpsToFullWithoutAnimating() = runBlocking {
        val animatable = Animatable(0.3f)
        val clock = InstantFrames(animatable)
        withContext(clock) { PulseAnimation(false, animatable).run() }
        assertEquals(1f, animatable.value, 0f)
        assertEquals(emptyList<Float>(), clock.seen)
    }

    @Test
    fun reverseRestartsFromZeroAndRisesToFullOverOneAndAHalfSeconds() = runBlocking {
        val animatable = Animatable(1f)
        val clock = InstantFrames(animatable)
        withContext(clock) { PulseAnimation(true, animatable).run() }
        assertEquals(1f, animatable.value, 0f)
        assertTrue(clock.seen.first() < 0.1f)
        assertEquals(clock.seen, clock.seen.sorted())
        assertTrue("frames: ${clock.seen.size}", clock.seen.size in 90..100)
    }
}
