package errorhandling

import app.cloud.model.MigratedAppliance
import app.errors2.ErrorInfo
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import errors.SetupError
import kotlinx.coroutines.flow.FlowCollector
import setup.ShowError

/** Handles an error of the appliance setup after it has been reported. */
object ErrorHandler {

    /**
     * Shows the setup's error screen for [error]. An error of a background migration
     * ([migratedAppliance] given) is only reported: the user is not in a setup to show it in.
     */
    suspend fun handleError(
        collector: FlowCollector<Action2>,
        state: SetupState,
        error: ErrorInfo,
        migratedAppliance: MigratedAppliance?,
    ) {
        if (migratedAppliance != null) return
        collector.emit(ShowError(SetupError.GENERIC))
    }
}
