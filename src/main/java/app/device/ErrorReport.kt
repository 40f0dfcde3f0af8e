package app.device

/**
 * A failure to read one appliance from the cloud's JSON: the appliance it concerns (empty when not
 * known), the error, where it happened (the serializer or module) and the JSON that failed.
 */
data class ErrorReport(
    val applianceId: String,
    val error: String,
    val source: String,
    val json: String,
)
