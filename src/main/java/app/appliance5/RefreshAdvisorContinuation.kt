/*
 * Loads the next step, not as the entry point, only when the current step type has parameters.
 */
package app.appliance5

suspend fun refreshAdvisorContinuation(viewModel: DishProgramAssistantViewModel) {
    val stepType = viewModel.uiState.value.stepType
    if (viewModel.uiState.value.stepsIndex.parameters.containsKey(stepType)) {
        viewModel.loadNextStep(isEntryPoint = false)
    }
}
