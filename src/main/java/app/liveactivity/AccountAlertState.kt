package app.liveactivity

/**
 * A live activity push's payload as it arrives: each field as the push sends it, the metrics as
 * JSON object text.
 */
data class AccountAlertState(
    val liveActivityId: String,
    val stateKey: String,
    val applianceId: String,
    val applianceType: String,
    val timestamp: String,
    val eventName: String,
    val metricsJson: String,
)
