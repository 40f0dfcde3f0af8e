package appliancesettings

/**
 * Asks the store to remove the appliance [applianceId] ([applianceName] as shown) from the account;
 * [showServerResponse] says whether the cloud's answer is shown, [onResult] runs when it is done.
 */
data class ApplianceDisconnect(
    val applianceId: String,
    val applianceName: String,
    val showServerResponse: Boolean,
    val onResult: () -> Unit,
)
