package app.appliance.model2

import app.errors2.ErrorInfo
import app.wellbeing.reducer.Action2

/** The setup failed with [error] (app.network.setup.ConnectionStateHandler shows it and resets the setup). */
data class ProvisioningFailed(val error: ErrorInfo) : Action2

/** Asks which setup mode the appliance takes (direct or standard). */
object SetupModeRequested : Action2

/** The appliance takes the direct setup. */
object DirectSetupSelected : Action2

/** The appliance takes the standard setup. */
object StandardSetupSelected : Action2

/** Tells the appliance (OCP, connected over Bluetooth) about the setup's [error]. */
data class ReportErrorToAppliance(val error: ErrorInfo) : Action2

/** The setup's [error] was shown. */
data class ProvisioningErrorShown(val error: ErrorInfo) : Action2

/** An action that shows an error screen of the setup. */
abstract class ErrorScreenAction : Action2

/** Shows the setup's error screen for [error]. */
data class ShowErrorScreen(val error: ErrorInfo) : ErrorScreenAction()

/** Shows that a demo appliance cannot be set up. */
data class ShowDemoApplianceError(val error: ErrorInfo) : Action2

/** Shows that the setup timed out. */
data class ShowTimeoutError(val error: ErrorInfo) : Action2

/** Shows that the appliance's user access registration (UAR) failed. */
data class ShowUarError(val error: ErrorInfo) : Action2

/** Shows that the appliance could not connect. */
data class ShowConnectionError(val error: ErrorInfo) : Action2

/** Takes the appliance into the hotspot flow (its firmware cannot find the network otherwise). */
data class ShowHotspotFlow(val error: ErrorInfo) : Action2

/** Shows that the Wi-Fi password was wrong. */
object ShowWrongPassword : Action2

/** Shows that the appliance's state does not allow the setup. */
data class ShowApplianceStateError(val error: ErrorInfo) : Action2
