/*
 * Semantics block for a clickable item. It sets the item's title as the content description, marks
 * the item as a button and registers a click action bound to the view model and the item index.
 */
package app.favorites

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.editor.EditorSheet
import shortcut2.ShortcutEditViewModel

/** Semantics of a clickable item: its title as description, button role and a click action. */
class ClearSemanticsAction(
    val item: EditorSheet,
    val viewModel: ShortcutEditViewModel,
    val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = item.title
        receiver.role = Role.Button
        // A null label leaves the action unlabelled; ItemClickAction gets the index so the click
        // targets this item.
        receiver.onClick(label = null, action = ItemClickAction(viewModel, index, 1))
    }
}
