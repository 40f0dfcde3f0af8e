package state

import shortcut2.ApplianceShortcutViewState

/**
 * The shortcut editor's state updates that its click handlers (shortcut2.ShortcutUpdateDeleteAction,
 * ShortcutListAction) hand to the view model, by kind. Kind 27: the dialog is closed (before the
 * editor moves on or the user dismissed it). Other kinds change nothing.
 */
class StateReducer(private val kind: Int) : (ApplianceShortcutViewState) -> ApplianceShortcutViewState {
    override fun invoke(state: ApplianceShortcutViewState): ApplianceShortcutViewState = when (kind) {
        27 -> state.copy(showDialog = false)
        else -> state
    }
}
