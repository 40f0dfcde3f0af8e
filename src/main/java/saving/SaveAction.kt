package saving

import androidx.navigation.NavController
import editor.EditorViewModel
import presentation.EditableEntry

/** The save dialog's save button: the editor keeps the [entries] with the picked one at [index], and the dialog closes. */
class SaveAction(
    private val entries: List<EditableEntry>,
    private val navController: NavController,
    private val viewModel: EditorViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.save(entries, index)
        navController.popBackStack()
    }
}
