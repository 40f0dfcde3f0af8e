package app.filter3

import kotlinx.coroutines.flow.catch

/**
 * Shows the progress indicator, then loads the reset steps for the filter token and hands each
 * result to the view model.
 */
suspend fun HobFilterViewModel.loadSteps() {
    // Case 0 sets progress to true before the fetch starts, so the indicator is shown while the
    // steps load.
    updateState(FunctionDispatcher(0))
    // Errors from the flow go to onStepsError and are not rethrown, so collect ends normally after
    // a failure.
    hobFilterRepository.getFilterSteps(filterToken, false)
        .catch { error -> onStepsError(error) }
        .collect { result -> onStepsResult(result) }
}
