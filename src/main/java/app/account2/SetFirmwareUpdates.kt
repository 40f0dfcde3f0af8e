package app.account2

/**
 * Only autoUpdates is required; the rest default to null or false.
 */
data class SetFirmwareUpdates(
        val autoUpdates: Boolean,
        val applianceId: String? = null,
        val fromFirmwareUpdateScreen: Boolean = false,
        val actionNeeded: Boolean = false,
        val isForcePingNeeded: Boolean = false
): AccountEvent()
