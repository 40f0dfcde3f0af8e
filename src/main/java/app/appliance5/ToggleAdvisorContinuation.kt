/*
 * Passes the continuation flag straight on to loadNextStep.
 */
package app.appliance5

internal suspend fun toggleAdvisorContinuation(
    viewModel: DishProgramAssistantViewModel,
    continuation: Boolean,
) {
    viewModel.loadNextStep(continuation)
}
