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
): AccountEvent() {
    /**
     * The form the compiled Java callers use: [defaults] bit n set means parameter n (in the
     * primary constructor's order) takes its default; autoUpdates is always given.
     */
    constructor(
        defaults: Int,
        applianceId: String?,
        autoUpdates: Boolean,
        fromFirmwareUpdateScreen: Boolean,
        actionNeeded: Boolean,
        isForcePingNeeded: Boolean,
    ) : this(
        autoUpdates,
        if (defaults and 2 != 0) null else applianceId,
        if (defaults and 4 != 0) false else fromFirmwareUpdateScreen,
        if (defaults and 8 != 0) false else actionNeeded,
        if (defaults and 16 != 0) false else isForcePingNeeded,
    )
}
