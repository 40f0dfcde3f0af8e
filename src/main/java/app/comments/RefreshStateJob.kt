/*
 * Shows progress, then replaces the edit state with buildUiState, built from the store's AppState.
 * It passes the appliance matching applianceId, and the task from taskItem or else the one
 * matching taskId.
 */
package app.comments

import app.coldstorage.FridgeAppliance
import app.care.debugmenu.AppState

class RefreshStateJob(val viewModel: TaskEditViewModel) {
    suspend fun run() {
        val current = viewModel.getState()
        viewModel.stateFlow.value = current.copy(progress = true)

        val appState = viewModel.storeViewModel.store.state.value as AppState
        // A null list, no match, or a match that is not a FridgeAppliance all give null, and so
        // does the description.
        val appliance = appState.coreState.applianceData.appliances?.find {
            it.id == viewModel.applianceId
        } as? FridgeAppliance
        val task = appState.taskState.taskItem ?: appState.taskState.tasks.find {
            it.taskId == viewModel.taskId
        }

        viewModel.stateFlow.value = viewModel.buildUiState(
            task,
            appliance,
            appliance?.foodProgramDescription
        )
    }
}
