package app.account2

import app.wellbeing.reducer.Action2

/**
 * Loads the update settings for the appliances with firmware updates: [connected] and [flagged],
 * each by appliance id.
 */
data class ApplianceDisconnect(
    val connected: Map<String, FirmwareEntry>?,
    val flagged: Map<String, FirmwareEntry>?,
) : Action2
