package feed

/** What the feed's send-commands use case sends: the command [body] for the appliance [applianceId]. */
data class SendCommandsParams(
    val applianceId: String,
    val body: Any?,
)
