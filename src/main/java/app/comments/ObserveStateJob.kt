/*
 * Sets progress on the edit state and runs the task removal use case. On success it points
 * navigation at the "tasks" destination with needsProcessing set. On a FailureOutcome it shows the
 * error's message.
 */
package app.comments

import app.support.FailureOutcome
import app.support.ProbeResultSuccess

class ObserveStateJob(val viewModel: TaskEditViewModel) {
    suspend fun run() {
        val current = viewModel.getState()
        viewModel.stateFlow.value = current.copy(progress = true)

        when (val result = viewModel.removeTaskUseCase.execute()) {
            is ProbeResultSuccess -> {
                viewModel.navigationState.value = viewModel.currentNavigation().copy(
                    needsProcessing = true,
                    destination = "tasks"
                )
            }
            is FailureOutcome -> {
                viewModel.showError(message = result.error.message)
            }
        }
    }
}
