package app.account2

import app.wellbeing.reducer.Action2

/**
 * The appliances with firmware updates ([connected], [flagged], by appliance id) and whether
 * updates install automatically ([autoUpdate]).
 */
data class ApplianceFlag(
    val connected: Map<String, FirmwareEntry>?,
    val flagged: Map<String, FirmwareEntry>?,
    val autoUpdate: Boolean,
) : Action2
