package app.account

import app.editor.EditorHandle
import app.selection.SelectionState

/**
 * The editor card's tap (the other shape of [ActionDispatcher]): a tap calls
 * [onClick]; the card's [selection], the [editor] handle and the text callback [onTextChange] ride
 * along with it.
 */
class ActionDispatcher2(
    val selection: SelectionState,
    val onClick: () -> Unit,
    val editor: EditorHandle?,
    val onTextChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
