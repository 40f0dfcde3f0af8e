package wheelpicker

import androidx.compose.ui.unit.IntOffset
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the wheel picker comes to rest: a drag offset snaps to the nearest whole item. */
class SnapOrOffsetFunctionTest {

    private val snap = SnapOrOffsetFunction(1, 10f)

    @Test
    fun anOffsetSnapsToTheNearestMultipleOfTheItemHeight() {
        assertEquals(30f, snap(27f))
        assertEquals(20f, snap(23f))
        assertEquals(-30f, snap(-27f))
        assertEquals(0f, snap(4f))
    }

    @Test
    fun theOffsetKindsGiveAVerticalStepOfRoundedHeight() {
        assertEquals(IntOffset(0, 13), SnapOrOffsetFunction(0, 12.6f)(null))
        assertEquals(IntOffset(0, 13), SnapOrOffsetFunction(2, 12.6f)(null))
    }

    @Test
    fun theMiddleItemFollowsTheScrollAndStaysInTheList() {
        val items = listOf("0", "5", "10", "15", "20")
        // Scrolling up by two item heights moves the choice two items back.
        assertEquals(0, indexForOffset(items, 2, 80f, 40f))
        assertEquals(3, indexForOffset(items, 2, -50f, 40f))
        assertEquals(4, indexForOffset(items, 2, -400f, 40f))
        assertEquals(0, indexForOffset(items, 2, 400f, 40f))
    }
}
