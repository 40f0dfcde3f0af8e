package app.navigation12

import advisor.ui.AdvisorState
import advisor.ui.CareAdvisorViewModel
import kotlinx.coroutines.flow.StateFlow

/** The care advisor's screen state, as its screens collect it. */
internal val CareAdvisorViewModel.advisorState: StateFlow<AdvisorState>
    get() = uiState
