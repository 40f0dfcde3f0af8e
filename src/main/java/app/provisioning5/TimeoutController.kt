/*
 * Manages the single provisioning timeout on an injected TimerManager. startTimeout schedules a
 * provisioningFailed action carrying OcpwTimeoutError under TIMEOUT_ID, and cancelTimeout removes
 * it by the same id.
 */
package app.provisioning5

import app.core.TimerManager
import app.errors2.OcpwTimeoutError
import app.setup2.ApplianceState
import app.setup2.UpdateTimerStartedState
import app.wifi.provisioningFailed
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object TimeoutController : KoinComponent {
    val timerManager: TimerManager by inject()

    /** The timer manager the provisioning timers (this timeout and the named ones) run on. */
    fun scheduler(): TimerManager = timerManager

    fun startTimeout(state: ApplianceState): UpdateTimerStartedState {
        // Scheduling is skipped when the state already records a started timer. The returned
        // action always carries true, whether or not a timer was scheduled.
        if (!state.network.timerStarted) {
            timerManager.schedule(TIMEOUT_ID, 300, provisioningFailed(OcpwTimeoutError()), 1)
        }
        return UpdateTimerStartedState(true)
    }

    fun cancelTimeout() {
        timerManager.cancel(TIMEOUT_ID)
    }
}

private const val TIMEOUT_ID = "timeoutID"
