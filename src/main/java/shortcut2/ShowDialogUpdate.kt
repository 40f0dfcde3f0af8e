/*
 * Shows a dialog by returning a copy of the appliance shortcut view state with showDialog set and
 * the given dialog model.
 */
package shortcut2

import app.editor.DialogUiModel

class ShowDialogUpdate(val data: DialogUiModel, val type: Int) : (ApplianceShortcutViewState) -> ApplianceShortcutViewState {
    override fun invoke(state: ApplianceShortcutViewState): ApplianceShortcutViewState {
        // Type 0 and every other value produce the same copy.
        when (type){
            0 -> {
                return state.copy(showDialog = true, dialogUiModel = data)
            }
            else -> return state.copy(showDialog = true, dialogUiModel = data)
        }
    }

}
