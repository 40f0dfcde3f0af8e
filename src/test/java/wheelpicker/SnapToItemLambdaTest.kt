package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * After a fling the wheel settles on the nearest whole item, reports the item found there and
 * puts its offset back to 0; with no item there, nothing is reported and the offset stays.
 */
class SnapToItemLambdaTest {

    /** Frames 16 ms apart, so the animations run to their end without waiting. */
    private val clock = object : MonotonicFrameClock {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            now += 16_000_000L
            return onFrame(now)
        }
    }

    private val items = listOf("a", "b", "c", "d", "e")

    private fun snap(start: Float, values: List<String>): Pair<List<Pair<Int, Any?>>, Float> = runBlocking {
        withContext(clock) {
            val offset = Animatable(start)
            val reported = mutableListOf<Pair<Int, Any?>>()
            SnapToItemLambda(offset, 0f, values, "c", 100f) { i, v -> reported += i to v }.invoke(this)
            reported to offset.value
        }
    }

    @Test
    fun settlesOnTheNearestItemAndResetsTheOffset() {
        // -160 px rounds to two items up from "c": "e".
        assertEquals(listOf(4 to "e") to 0f, snap(-160f, items))
        // 140 px rounds to one item down: "b".
        assertEquals(listOf(1 to "b") to 0f, snap(140f, items))
        // Past the first item the index stops at 0.
        assertEquals(listOf(0 to "a") to 0f, snap(480f, items))
    }

    @Test
    fun withoutAnItemNothingIsReportedAndTheOffsetStays() {
        assertEquals(emptyList<Pair<Int, Any?>>() to -100f, snap(-120f, emptyList()))
    }
}
