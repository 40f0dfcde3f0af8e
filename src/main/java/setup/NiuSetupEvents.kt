package setup

import app.setup.SetupStep
import app.wellbeing.reducer.Action2
import protocol.RequestType
import protocol.Status

// The events and actions of the wellbeing (NIU) setup flow (app.appliance22.ApplianceSetupFlow).

/** The NIU of [applianceId] answered the request [requestType] with [status] and its [data]. */
data class ResponseReceived(
    val applianceId: String,
    val requestType: RequestType,
    val status: Status,
    val data: Any? = null,
) : Action2

/** The NIU of [applianceId] reported its [status]. */
data class StatusReceived(val applianceId: String, val status: Status) : Action2

/** The phone joined the appliance's Wi-Fi; [isSameNetwork] when it is the network the phone was on. */
data class WifiConnected(val isSameNetwork: Boolean) : Action2

/** What a [StepEvent] tells of the setup step. */
interface StepEventKind

/** The connection to the appliance was asked for. */
object ConnectRequested : StepEventKind

/** The connection to the appliance is made. */
object ConnectionSucceeded : StepEventKind

/** The pairing with the appliance started. */
object PairingStarted : StepEventKind

/** The setup step [step] had the event [event], for the appliance of product code [code] if known. */
data class StepEvent(val event: StepEventKind, val step: SetupStep, val code: String?) : Action2

/** Checks the connection to the appliance. */
object CheckConnection : Action2

/** Goes on with the pairing. */
object ContinuePairing : Action2

/** The appliance accepted the login. */
object HelloAccepted : Action2

/** Shows the pairing screen. */
object ShowPairingScreen : Action2

/** Plays the setup animation [name]. */
data class PlayAnimation(val name: String) : Action2

/** The animations asked for so far end here. */
class AnimationSequenceEnd : Action2

/** Asks for a connection to the NIU [identifier]. */
data class RequestConnection(val identifier: String) : Action2

/** The request [requestType] failed. */
data class RequestFailed(val requestType: RequestType) : Action2

/** Drops the connection to the appliance. */
object ResetConnection : Action2

/** The setup stopped. */
object SetupStopped : Action2

/** The appliance [applianceId] has the valid product number [pnc]. */
data class PncValidated(val applianceId: String, val pnc: String) : Action2
