package app.screens2

import app.appliance4.ApplianceApi
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus

/**
 * The connecting screen of the appliance being set up ([applianceIdentifier]): its [status], the
 * device's name ([deviceName], empty while pairing has found none) and its category's label
 * ([categoryName]), built by the setup's own screen factory ([contents]).
 */
fun createItem(
    contents: ApplianceApi,
    applianceIdentifier: String,
    status: ConnectionStatus,
    deviceName: String?,
    categoryName: String,
): ApplianceSetupScreen = contents.buildConnectionStateScreen(
    deviceName ?: "",
    status,
    "",
    categoryName,
    false,
    null,
    false,
)
