package app.common.model

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The collapsing header's scroll offset: each scroll moves it within [0, max] and consumes what it moved. */
class ScrollOffsetStateTest {

    private fun state(current: Float, max: Float) = ScrollOffsetState().apply { offsetX = current; offsetY = max }

    private fun ScrollOffsetState.scroll(dy: Float) = connection.onPreScroll(Offset(3f, dy), NestedScrollSource.UserInput)

    @Test
    fun movesTheOffsetWithinItsBoundsAndConsumesOnlyTheMovedPart() {
        val header = state(10f, 20f)

        assertEquals(Offset(0f, 4f), header.scroll(4f))
        assertEquals(6f, header.offsetX, 0f)

        // Scrolling past the top stops at 0 and consumes only the 6 that were left.
        assertEquals(Offset(0f, 6f), header.scroll(15f))
        assertEquals(0f, header.offsetX, 0f)

        // Scrolling back down opens the header no further than its maximum.
        assertEquals(Offset(0f, -20f), header.scroll(-50f))
        assertEquals(20f, header.offsetX, 0f)
    }

    @Test
    fun savesAndRestoresTheOffsetAndItsMaximum() {
        val scope = object : SaverScope { override fun canBeSaved(value: Any) = true }
        val saved = with(FloatPairConverter) { scope.save(state(7.5f, 30f)) }!!

        assertArrayEquals(floatArrayOf(7.5f, 30f), saved, 0f)
        val restored = FloatPairConverter.restore(saved)
        assertEquals(7.5f, restored.offsetX, 0f)
        assertEquals(30f, restored.offsetY, 0f)
    }
}
