package advisor.ui

import kotlinx.coroutines.CoroutineScope

/** The user picked the item [id] of the care advisor step [type]: it becomes the step's selection ([continuation] is unused). */
class AdvisorStepCoroutine(
    private val type: AdvisorStep,
    private val viewModel: CareAdvisorViewModel,
    private val id: Int,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState {
            when (type) {
                AdvisorStep.CLOTHING_TYPE -> it.copy(selectedTypeIndex = id)
                AdvisorStep.CLOTHING_COLOR -> it.copy(selectedColorIndex = id)
                AdvisorStep.CLOTHING_DIRTINESS -> it.copy(selectedDirtinessIndex = id)
                else -> it
            }
        }
    }
}
