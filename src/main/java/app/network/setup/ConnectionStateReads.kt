package app.network.setup

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.errors2.ErrorInfo
import app.model4.ProvisioningAppliances
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.connectivity2.ScheduledWorkHolder
import bluetooth.BluetoothConnectionState

/**
 * The setup kinds as the connection state handler compares them with the flow's type (an
 * [ApplianceCategory]); app.appliance.model2.SetupPhase is the appliance's own kind.
 */
object SetupPhases {
    val OCP: ApplianceCategory = ApplianceCategory.OCP_APPLIANCES
}

/** The app's environment holder (Koin's; reading it fails where the app has none). */
internal val ConnectionStateHandler.environment: ScheduledWorkHolder get() = getKoin().get()

/** The screen the setup shows now, as the handler reads its status. */
internal val ScreenFlowState.status: ApplianceSetupScreen get() = state

/** The step the screen stands for. */
internal val ApplianceSetupScreen.value: SetupStep get() = stateIdentifier()

/** Whether [error] may still be retried: not while it is already among the setup's connection errors. */
internal fun ScreenFlowState.canRetry(error: ErrorInfo): Boolean =
    onboardingConnectionErrors.none { it.errorCode == error.errorCode }

/** The Bluetooth link to the appliance being set up. */
internal class SetupBleLink(val connectionState: BluetoothConnectionState)

/** A product number, as its code. */
internal class SetupProductNumber(private val value: String) {
    fun code(): String = value
}

/** A firmware version, as its text. */
internal class SetupFirmwareVersion(private val value: String) {
    fun text(): String = value
}

/** What the setup knows of the appliance: online (on the Wi-Fi), its product number and its versions. */
internal class SetupApplianceDetails(
    val isOnline: Boolean,
    val productNumber: SetupProductNumber?,
    val firmwareVersion: SetupFirmwareVersion?,
    val softwareVersion: String?,
)

/** The appliance being set up, as the handler reads it: its Bluetooth link and its details (none before one is chosen). */
internal class SetupApplianceView(val bleDevice: SetupBleLink?, val details: SetupApplianceDetails?)

internal val ProvisioningAppliances.appliance: SetupApplianceView
    get() {
        val chosen = current.appliance
        return SetupApplianceView(
            bleDevice = if (chosen?.isBleConnection() == true) SetupBleLink(BluetoothConnectionState.CONNECTED) else null,
            details = chosen?.let {
                SetupApplianceDetails(
                    isOnline = it.wifiConnected,
                    productNumber = null,
                    firmwareVersion = it.firmware?.version?.let(::SetupFirmwareVersion),
                    softwareVersion = null,
                )
            },
        )
    }
