package entryactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import entries.ListEntry

/**
 * A tap on an entry of a plain list: the keyboard focus is cleared and the [entry] becomes the
 * [selected] one. [viewModel] and the three other states of the list ([first], [second], [third])
 * are the list's; the tap leaves them as they are.
 */
class EntryClick(
    private val entry: ListEntry,
    private val focusManager: FocusManager,
    private val viewModel: ActionViewModel,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val selected: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        focusManager.clearFocus()
        (selected as MutableState<Any?>).value = entry
    }
}
