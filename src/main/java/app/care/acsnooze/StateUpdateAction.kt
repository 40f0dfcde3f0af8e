/*
 * Maps an integer kind to a transformation of the anti-crease dialog model, passed as the lambda
 * to viewModel.updateState.
 */
package app.care.acsnooze

import anticrease.AntiCreaseDialogModel
import app.ui10.SettingsScreens.createAntiCreaseDialog

// kind 0 sets the flag on the current state, 1 builds a new dialog, any other kind clears the flag.
class StateUpdateAction(
    val viewModel: AcSnoozeViewModel,
    val kind: Int
) : (AntiCreaseDialogModel) -> AntiCreaseDialogModel {

    /**
     * The incoming state is ignored. Kinds other than 1 read viewModel.uiState.value and cast it,
     * so that value must be an AntiCreaseDialogModel or the cast throws.
     */
    override fun invoke(state: AntiCreaseDialogModel): AntiCreaseDialogModel {
        return when (kind) {
            0 -> (viewModel.uiState.value as AntiCreaseDialogModel).withSnoozeShortcutChecked(true)
            1 -> {
                // Kind 1 builds a dialog from scratch with a fixed 60-minute label, discarding
                // anything in the current state.
                val label = viewModel.formatDuration(60)
                createAntiCreaseDialog(
                    viewModel.resourceProvider,
                    label
                )
            }
            2 -> (viewModel.uiState.value as AntiCreaseDialogModel).withSnoozeShortcutChecked(false)
            else -> (viewModel.uiState.value as AntiCreaseDialogModel).withSnoozeShortcutChecked(false)
        }
    }
}
