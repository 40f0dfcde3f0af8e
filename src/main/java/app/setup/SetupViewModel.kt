package app.setup

import androidx.lifecycle.ViewModel
import app.setup.state.SetupComponent

/**
 * The appliance setup screen's view model: the setup [repository] (whose component carries the
 * setup's event bus) and what its scan screen reads ([scanTarget]).
 */
class SetupViewModel(
    val repository: SetupRepository = SetupRepository(),
    val scanTarget: ScanTarget = ScanTarget.QR_CODE,
) : ViewModel()

/** The running setup: its [component], null until a setup starts. */
class SetupRepository(val component: SetupComponent? = null)
