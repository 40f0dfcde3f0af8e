package robotactions

/** Applies command [command] to robot [applianceId]; [onResult] takes the result. */
data class ApplyCommandAction(val applianceId: String, val command: String, val apply: Boolean, val onResult: (Any?) -> Unit)

/** Renames robot [applianceId]. */
data class RenameAction(val applianceId: String, val name: String?)

/** Sends command [command] to robot [applianceId]. */
data class SendCommandAction(val applianceId: String, val command: String, val callback: () -> Unit)
