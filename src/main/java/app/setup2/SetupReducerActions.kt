package app.setup2

import app.wellbeing.reducer.Action2

/** An action of the provisioning, reduced by the provisioning reducer. */
interface ProvisioningAction : Action2

/** An action of the appliance's pairing. */
interface PairingAction : Action2

/** An action that the tracking records once it is reduced. */
interface Tracked

/** Setup event: the setup run started. */
data object SetupStarted : SetupEvent()

/** Setup event: the phone's internet connection is now [status]. */
class InternetStatusChanged(val status: Any?) : SetupEvent()

/** Starts or stops a setup step. */
sealed class SetupStepCommand : Action2
data object SetupStepStart : SetupStepCommand()
data object SetupStepStop : SetupStepCommand()

/** The connection reached [step]. */
data class ConnectStep(val step: Any?) : Action2

/** A setup update of [kind] on [key]: 0 selects the step [key], 12 answers the request on [key], 13 records an unasked response on [key]. */
data class RequestUpdate(val key: String, val kind: Int) : SetupUpdate

fun SetupUpdate(key: String, kind: Int): SetupUpdate = RequestUpdate(key, kind)

/** A connection error of the setup; seen only in type checks. */
open class ErrorAction : Action2
