package app.state

import app.account2.AccountFlowState
import app.account2.AccountState
import app.auth.AuthState
import app.core.Preconditions
import app.provisioning3.AppCoreState
import app.wellbeing.reducer.State

/**
 * The app state as the account and settings screens read it: the parts of the core state that
 * decide what a signed-in (or guest) user may do and see.
 */
interface SettingsState : State {
    val preconditions: Preconditions
    val accountFlowState: AccountFlowState
    val authState: AuthState
    val appCoreState: AppCoreState
    val accountState: AccountState

    companion object {
        /** The reading of [type] among [readings]; null when the appliance reports none. */
        fun findReading(readings: List<wellbeing.SensorValue>, type: wellbeing.SensorType): wellbeing.SensorValue? =
            readings.firstOrNull { it.type == type }
    }
}
