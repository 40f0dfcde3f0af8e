package app.ui10

import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel

/** The tank settings screen's state as it is now. */
fun PelrovoViewModel.currentState(): PelrovoTankSettingsState = uiState.value
