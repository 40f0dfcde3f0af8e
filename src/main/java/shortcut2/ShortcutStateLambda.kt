/*
 * Reducer and callback used by ShortcutEditViewModel. For opcode 0 it takes the current state and
 * returns a copy with the shortcut and update models rebuilt from the current appliance,
 * favoriteEdit and view mode. Other opcodes take a SheetState and push FilterStateUpdate(9),
 * returning Unit.
 */
package shortcut2

import app.ui.widgets.SheetState
import app.dispatch.FilterStateUpdate

/** State callbacks of [ShortcutEditViewModel]; [opcode] 0 rebuilds the shortcut models, any other value reacts to the sheet state. */
class ShortcutStateLambda(
    val owner: ShortcutEditViewModel,
    val opcode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> {
            val state = p1 as ApplianceShortcutViewState
            // Creates a new helper for each model, and both read the owner's current appliance, so
            // the owner's fields must be set before this reducer runs.
            val shortcut = owner.createFavoritesHelper()
                .toShortcutUiModel(owner.currentAppliance(), owner.favoriteEdit, state.viewMode)
            val shortcutUpdate = owner.createFavoritesHelper().toShortcutUpdateUiModel(owner.currentAppliance())
            state.copy(
                shortcut = shortcut,
                editShortcutViewState = state.editShortcutViewState.copy(shortcutUpdate = shortcutUpdate),
            )
        }
        else -> {
            val expanded = (p1 as SheetState) == SheetState.Expanded
            // Only Expanded sends true; every other sheet state sends false.
            owner.updateState(FilterStateUpdate(9, expanded))
            Unit
        }
    }
}
