package app.report

import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/** Reports a failed firmware update of the setup (app.firmware.OtaUpdateHandler). */
object OtaErrorReporter {
    /** Hands the onboarding error [command] of the setup [state]'s appliance on to the store. */
    suspend fun report(collector: FlowCollector<Any?>, state: SetupState, command: Any) {
        collector.emit(command)
    }
}
