/*
 * Applies a SetLifecycle action. On FOREGROUND it restarts the connectivity monitor's timer, runs
 * a connectivity check and emits SocketReset. On BACKGROUND it cancels the timer, runs the check
 * with false and disconnects the socket. Afterwards, if monitoring was requested, it starts or
 * stops the Koin-registered monitor.
 */
package app.provisioning3

import app.provisioning3.ProvisioningRepository2 as ProvisioningRepository
import app.connectivity2.CancelTimerJob
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.LifecycleMonitor
import app.connectivity2.RestartTimerJob
import app.wellbeing.reducer.Action2 as Action
import app.websocket.SocketReset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class LifecycleEffect(
    private val action: Action,
    private val repository: ProvisioningRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Action?>) {
        // Throws ClassCastException unless the effect was built with a SetLifecycle action.
        val lifecycleState = (action as SetLifecycle).lifecycle

        when (lifecycleState) {
            ProcessState.FOREGROUND -> {
                val monitor = repository.connectivityMonitor
                // launch returns at once, so the timer job may still be running when the check
                // starts.
                monitor.launch(block = RestartTimerJob(monitor, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                repository.connectivityChecker.runCheck()
                collector.emit(SocketReset)
            }
            ProcessState.BACKGROUND -> {
                val monitor = repository.connectivityMonitor
                monitor.launch(block = CancelTimerJob(monitor, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                repository.connectivityChecker.runCheckWithFlag(false)
                repository.socketService.disconnect()
            }
            else -> Unit
        }

        val monitor = GlobalContext.get().get<LifecycleMonitor>() as ConnectivityMonitor
        // Any state other than FOREGROUND stops monitoring here, even states the first block
        // ignores.
        if (monitor.startRequested) {
            when (lifecycleState) {
                ProcessState.FOREGROUND -> monitor.startMonitoring()
                else -> monitor.stop()
            }
        }
    }
}
