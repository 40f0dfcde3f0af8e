/*
 * Tests ReorderOrTimeCallback, which has two constructors. The reorder form takes a move callback,
 * a list state, a label function, a LabelResolver and a text state, and is invoked with two
 * ApplianceDisconnect positions. The time form takes a DurationPickerModel, a report function, the
 * selected index, the hour state and the minute state, and is invoked with an index and null.
 */
package app.ui.widgets

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.connectivity2.LabelResolver
import co.HourOption
import co.MinuteOption
import drag.ApplianceDisconnect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import picker.DurationPickerModel
import testsupport.AppContextRule

/**
 * The app's string resources are not in the test build, so a looked-up text comes back as the
 * bracketed key: enough to tell which text was chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReorderOrTimeCallbackTest {

    @get:Rule
    val context = AppContextRule()

    /**
     * Fresh states on each call, while moves is shared across calls. Returns the list and the
     * announcement text left behind by one move.
     */
    private fun reorder(list: List<String>, from: Int, to: Int, moves: MutableList<Pair<Int, Int>>): Pair<Any?, Any?> {
        val items = mutableStateOf<Any?>(list)
        val text = mutableStateOf<Any?>(null)
        // Labels come out as "label-" plus the item, so the text can name neighbours.
        val callback = ReorderOrTimeCallback({ a: Int, b: Int -> moves += a to b }, items, { "label-$it" }, LabelResolver(), text)
        callback(ApplianceDisconnect(from), ApplianceDisconnect(to))
        return items.value to text.value
    }

    @Test
    fun aMoveReordersTheListAndDescribesItAgainstTheNewNeighbour() {
        val moves = mutableListOf<Pair<Int, Int>>()
        // Moving index 0 to 2 removes "a" and inserts it last (b, c, a). Its new neighbour is
        // above it, so the text says "MoveBelow".
        val (down, downText) = reorder(listOf("a", "b", "c"), 0, 2, moves)
        assertEquals(listOf("b", "c", "a"), down)
        assertTrue(downText.toString(), (downText as String).contains("MoveBelow"))

        // Moving 2 to 0 gives c, a, b. The neighbour is now below, so the text says "MoveAbove".
        val (up, upText) = reorder(listOf("a", "b", "c"), 2, 0, moves)
        assertEquals(listOf("c", "a", "b"), up)
        assertTrue(upText.toString(), (upText as String).contains("MoveAbove"))

        // A move onto the same index leaves the list alone and sets the text to "" rather than
        // leaving it null.
        val (same, sameText) = reorder(listOf("a", "b"), 1, 1, moves)
        assertEquals(listOf("a", "b"), same)
        assertEquals("", sameText)
        // Every move, including the no-op, reaches the move callback in call order.
        assertEquals(listOf(0 to 2, 2 to 0, 1 to 1), moves)
    }

    @Test
    fun aMinutePickReportsTheTotalInMinutes() {
        // Fake picker: option index i gives i*15 minutes, durationFor returns the total unchanged,
        // and reading table fails the test.
        val picker = object : DurationPickerModel {
            override val table get() = error("not read: the minute options come from minutesFor")
            override fun durationFor(totalMinutes: Int) = totalMinutes
            override fun minutesFor(hours: HourOption, index: Int) = MinuteOption(value = index * 15)
        }
        val reported = mutableListOf<Any?>()
        val selected = mutableIntStateOf(0)
        val minutes = mutableStateOf<Any?>(null)
        // The hour state holds one hour; the report function records its value and returns it.
        val callback = ReorderOrTimeCallback(picker, { reported += it; it }, selected, mutableStateOf<Any?>(HourOption(value = 1)), minutes)
        // Index 2 gives 2*15 = 30 minutes, so the total is 1*60 + 30 = 90 minutes, which is passed
        // through durationFor to the report function.
        callback(2, null)
        assertEquals(2, selected.intValue)
        assertEquals(MinuteOption(value = 30), minutes.value)
        assertEquals(listOf<Any?>(90), reported)
    }
}
