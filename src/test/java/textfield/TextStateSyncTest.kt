/*
 * Checks how TextStateSync writes a synced text into a text field's state. The helper runs one
 * sync over a fresh state that holds the shown value, then returns whatever the state holds
 * afterwards. The tests compare that result by equality for a replaced value and by identity for
 * one left alone.
 */
package textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TextStateSyncTest {

    /**
     * Calls invoke directly, with this runBlocking scope and a continuation that ignores its
     * result, and then reads the state back.
     */
    private fun sync(synced: String, shown: TextFieldValue): Any? {
        val state = mutableStateOf<Any?>(shown)
        runBlocking { TextStateSync(synced, null, state).invoke(this, Continuation()) }
        return state.value
    }

    @Suppress("FunctionName")
    private fun Continuation() = object : kotlin.coroutines.Continuation<Any?> {
        override val context = kotlin.coroutines.EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    @Test
    fun aNewSyncedTextReplacesTheFieldWithTheCursorAtTheEnd() {
        // The shown "ab", with its cursor at 1, becomes "abc" with the cursor collapsed at 3, the
        // new text's length.
        assertEquals(TextFieldValue("abc", TextRange(3, 3)), sync("abc", TextFieldValue("ab", TextRange(1))))
    }

    @Test
    fun anEmptyOrUnchangedTextLeavesTheFieldAsItIs() {
        val typed = TextFieldValue("typed", TextRange(2))
        // assertSame, not assertEquals: the state must still hold the very object passed in, so
        // nothing is written for an empty or an equal synced text.
        assertSame(typed, sync("", typed))
        assertSame(typed, sync("typed", typed))
    }
}
