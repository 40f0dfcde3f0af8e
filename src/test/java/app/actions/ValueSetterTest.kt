/*
 * Exercises ValueSetter, whose third constructor argument picks the call shape it answers: a
 * lifecycle callback (0), a drag handler (1) or a two-value store (2). Each case hands it two
 * MutableState holders and reads them back after the calls.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The screens' two-state setters: on resume, on a downward drag, and on a pair of positions. */
class ValueSetterTest {

    @Test
    fun onlyResumeRaisesTheFirstFlagAndLowersTheSecond() {
        val a = mutableStateOf<Any?>(false)
        val b = mutableStateOf<Any?>(true)
        val setter = ValueSetter(a, b, 0)
        setter(null, Lifecycle.Event.ON_PAUSE)
        assertEquals(listOf(false, true), listOf(a.value, b.value))
        setter(null, Lifecycle.Event.ON_RESUME)
        assertEquals(listOf(true, false), listOf(a.value, b.value))
    }

    @Test
    fun aDragCountsOnlyBeyondOnePixelAndAddsUp() {
        val dragging = mutableStateOf<Any?>(false)
        val offset = mutableStateOf<Any?>(10f)
        val setter = ValueSetter(dragging, offset, 1)
        // The change is pressed now and before and is not yet consumed, so the isConsumed check
        // below shows that the setter consumed it.
        val change = PointerInputChange(PointerId(1L), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false)
        setter(change, 1f)
        assertTrue(change.isConsumed)
        // A delta of 1f is consumed but ignored, leaving the offset at 10f. The next delta of 4f
        // sets dragging and adds to the offset: 10f + 4f = 14f.
        assertEquals(listOf(false, 10f), listOf(dragging.value, offset.value))
        setter(PointerInputChange(PointerId(1L), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false), 4f)
        assertEquals(listOf(true, 14f), listOf(dragging.value, offset.value))
    }

    @Test
    fun aPairIsStoredInOrder() {
        val x = mutableStateOf<Any?>(0)
        val y = mutableStateOf<Any?>(0)
        ValueSetter(x, y, 2)(3, 7)
        assertEquals(listOf(3, 7), listOf(x.value, y.value))
    }
}
