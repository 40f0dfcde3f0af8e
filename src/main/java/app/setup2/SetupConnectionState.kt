package app.setup2

import app.appliance.model2.SetupPhase
import app.connection.ConnectionMethod
import app.provisioning.command.CommandStatus
import app.provisioning.command.CommandType
import app.wellbeing.reducer.Action2

/**
 * The link to the appliance being set up: its id ([deviceId]), how long a provisioning call may
 * take ([timeoutMs]) and the way the app talks to it ([method]; null until one is chosen).
 */
data class SetupConnection(
    val deviceId: String = "",
    val timeoutMs: Long = DurationSpec.Default10s.millis,
    val method: ConnectionMethod? = null,
)

/**
 * What the setup screens track: whether the appliance is set up over its network interface unit
 * ([supportsNiu]), how often the user moved on ([navigationCount]) and retried enrolment ([retryCount]).
 */
data class SetupUi(
    val supportsNiu: Boolean = false,
    val navigationCount: Int = 0,
    val retryCount: Int = 0,
)

/** What the appliance being set up reported of itself. */
data class SetupApplianceData(val info: SetupApplianceInfo = SetupApplianceInfo())

/**
 * The appliance's kind of setup ([type], null while unknown), whether it joined the home Wi-Fi
 * ([wifiConnected]) and whether its network interface unit was onboarded ([onboarded]).
 */
data class SetupApplianceInfo(
    val type: SetupPhase? = null,
    val wifiConnected: Boolean = false,
    val onboarded: Boolean = false,
)

/**
 * The outcome of a provisioning [command] to the appliance: its [status] and, once it succeeded,
 * the appliance's [response] (another shape of [ApplianceStateChange]).
 */
data class ApplianceStateChange2(
    val command: CommandType,
    val status: CommandStatus,
    val response: Any? = null,
) : Action2

/** Setup step: the app starts talking to the appliance it found, at try number [attempt] (null: the first). */
data class ConnectAction2(val attempt: Int? = null) : Action2

/** Setup action: the flow moves to its next screen; [isUserInitiated] when the user asked for it. */
data class NavigateAction2(val isUserInitiated: Boolean = false) : Action2
