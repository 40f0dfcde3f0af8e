/*
 * Exercises StateUpdater, which takes an integer selector and a MutableState and writes whatever
 * is passed to invoke. Selector 0 replaces the whole value. Selectors 7 and 11 each set one flag
 * of a PageState and keep the other five. A value of the wrong type for the selector fails with
 * ClassCastException.
 */
package app.spaces.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.feed.ui.PageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shared setter of the sample pages' state: what each kind of setter writes. */
class StateUpdaterTest {

    @Test
    fun aPlainSetterReplacesTheValue() {
        val state: MutableState<Any?> = mutableStateOf("old")
        StateUpdater(0, state).invoke("new")
        assertEquals("new", state.value)
    }

    @Test
    fun aPageFlagSetterChangesOnlyItsOwnFlag() {
        val state: MutableState<Any?> = mutableStateOf(PageState(true, false, true, false, true, false))
        // Selector 7 turns showButtonsAsEnabled from false to true; the other five flags keep
        // their starting values.
        StateUpdater(7, state).invoke(true)
        val page = state.value as PageState
        assertTrue(page.showGroupDividers)
        assertTrue(page.showButtonsAsEnabled)
        assertTrue(page.showTextOnlyButtons)
        assertFalse(page.showImageOnlyButtons)
        assertTrue(page.showTextPlusImageButtons)
        assertFalse(page.showInProgressButtons)

        // Selector 11 sets showInProgressButtons and keeps the flag that selector 7 set.
        StateUpdater(11, state).invoke(true)
        assertTrue((state.value as PageState).showInProgressButtons)
        assertTrue((state.value as PageState).showGroupDividers)
    }

    @Test(expected = ClassCastException::class)
    fun aValueOfTheWrongTypeIsRefused() {
        val state: MutableState<Any?> = mutableStateOf(1.0f)
        // The state holds a Float but a String is passed, so the updater's cast for selector 12
        // throws.
        StateUpdater(12, state).invoke("not a float")
    }
}
