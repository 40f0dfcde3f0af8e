package app.cooking.control

import androidx.lifecycle.ViewModel
import app.connectivity2.AppContext
import app.viewmodel2.FlowViewModel

/** The view model of a cavity's mode selection, with the app context and the shared flow view model. */
class CavityModeViewModel(
    val appContext: AppContext,
    val flowViewModel: FlowViewModel,
) : ViewModel()
