package app.setup.recovery

import app.setup.flow.ConnectionLost
import app.setup.flow.SetupState
import app.setup.flow.StartReconnect
import app.setup.handler.SetupEvent
import kotlinx.coroutines.flow.FlowCollector

/** What the setup does when a connection step fails: reconnect while retries are left, else give the connection up. */
object RecoveryHandler {
    /** The retries a lost connection gets (as the connection step allows). */
    private const val MAX_RETRIES = 5

    suspend fun recover(emit: FlowCollector<SetupEvent>, state: SetupState) {
        if (state.applianceState.canRetry && state.flags.retryCount < MAX_RETRIES) {
            emit.emit(StartReconnect(true))
        } else {
            emit.emit(ConnectionLost(true))
        }
    }
}
