package app.auth

import kotlin.coroutines.Continuation
import app.provisioning3.ProcessState
import app.provisioning3.SetLifecycle
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [AccountAlertState] when the app is in foreground.
 *
 * @property appState The lifecycle action.
 */
class ForegroundStateCollector(private val appState: Action2) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(appState: Action2, completion: Continuation<*>?) : this(appState)

    /**
     * @param emitter The flow collector.
     */
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        // The cast throws unless the action is a SetLifecycle; any state other than FOREGROUND
        // emits nothing.
        if ((appState as SetLifecycle).lifecycle == ProcessState.FOREGROUND) {
            emitter.emit(AccountAlertState)
        }
    }
}
