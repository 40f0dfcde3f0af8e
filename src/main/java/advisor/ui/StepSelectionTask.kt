package advisor.ui

import kotlinx.coroutines.CoroutineScope

/** The user picked the care advisor step [type]: its first option is preselected ([continuation] is unused). */
class StepSelectionTask(
    private val type: AdvisorStep,
    private val viewModel: CareAdvisorViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectOption(type)
    }
}
