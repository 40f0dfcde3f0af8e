package app.network.setup

import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus

/** Makes the setup screen that shows an appliance's connection in the setup flow. */
fun interface ApplianceSetupFactory {
    fun createScreen(
        applianceName: String,
        connectionStatus: ConnectionStatus,
        modelNumber: String?,
        serialNumber: String?,
        isRetry: Boolean,
        isWifiOnlyModel: Int?,
        isManual: Boolean,
    ): ApplianceSetupScreen
}
