package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The turn of a rotating icon: each run turns it half a turn on from where the state stands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RotateAnimationTest {

    /** Gives frames 16 ms apart at once, so an animation runs through without waiting. */
    private class InstantFrames : MonotonicFrameClock {
        var frames = 0
        private var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            frames++
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun eachRunTurnsHalfATurnFurtherAndTheStateFollows() = runBlocking {
        val clock = InstantFrames()
        val animatable = Animatable(90f)
        val state = mutableFloatStateOf(90f)
        withContext(clock) {
            RotateAnimation(animatable, state).invoke(this)
            assertEquals(270f, animatable.value, 0.001f)
            assertEquals(270f, state.floatValue, 0.001f)
            RotateAnimation(animatable, state).invoke(this)
        }
        assertEquals(450f, state.floatValue, 0.001f)
        assertTrue(clock.frames > 2)
    }
}
