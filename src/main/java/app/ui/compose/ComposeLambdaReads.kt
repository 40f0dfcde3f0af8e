package app.ui.compose

import app.care.actions.CareViewModel
import state.ViewState

/** The care screen's current state. */
fun CareViewModel.state(): ViewState = state.value
