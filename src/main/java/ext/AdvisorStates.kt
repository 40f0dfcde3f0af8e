package ext

import advisor.ui.AdvisorState
import advisor.ui.CareAdvisorViewModel

/** The care advisor's screen state now. */
fun currentAdvisorState(viewModel: CareAdvisorViewModel): AdvisorState = viewModel.uiState.value
