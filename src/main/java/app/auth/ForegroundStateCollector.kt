package app.auth

import app.provisioning3.ProcessState
import app.provisioning3.SetLifecycle
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [AccountAlertState] when the app is in foreground.
 *
 * @property appState The lifecycle action.
 */
class ForegroundStateCollector(private val appState: Action2) {

    /**
     * @param emitter The flow collector.
     */
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        // The cast throws unless the action is a SetLifecycle; any state other than FOREGROUND
        // emits nothing.
        if ((appState as SetLifecycle).lifecycle == ProcessState.FOREGROUND) {
            emitter.emit(AccountAlertState)
        }
    }
}
