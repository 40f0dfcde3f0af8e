package app.status

import app.credentials.NetworkCredentials
import app.setup2.SetupCommand
import app.setup2.SetupEvent
import app.setup2.SetupState
import app.wellbeing.reducer.Action2

/** Go on with the setup of [state], at [step] (null: the step that follows the current one). */
class ContinueSetup(val state: SetupState, val step: Any?) : SetupCommand()

/** The setup's status text changed to [message]. */
class SetupStatusUpdated(val state: SetupState, val message: String) : SetupEvent()

/** Join the network of [credentials] again (null: the network the phone was on). */
class ReconnectNetwork(val credentials: NetworkCredentials?) : SetupCommand()

/** The actions the setup middlewares hand on. */
object SetupActions {
    fun continueSetup(state: SetupState, step: Any?): Action2 = ContinueSetup(state, step)

    fun statusUpdate(state: SetupState, message: String): Action2 = SetupStatusUpdated(state, message)
}
