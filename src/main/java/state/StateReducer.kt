package state

import shortcut2.ApplianceShortcutViewState

/**
 * The shortcut editor's state updates that its click handlers (shortcut2.ShortcutUpdateDeleteAction,
 * ShortcutListAction, ui.rename.RenameHandler) hand to the view model, by kind. Kind 27: the dialog is closed
 * (before the editor moves on or the user dismissed it). Kind 28: the saved flag is cleared (after a
 * rename, as ShortcutEditViewModel.onEvent's kind 28). Other kinds change nothing.
 */
class StateReducer(private val kind: Int) : (ApplianceShortcutViewState) -> ApplianceShortcutViewState {
    override fun invoke(state: ApplianceShortcutViewState): ApplianceShortcutViewState = when (kind) {
        27 -> state.copy(showDialog = false)
        28 -> state.copy(editShortcutViewState = state.editShortcutViewState.copy(isSavedSuccess = false))
        else -> state
    }
}
