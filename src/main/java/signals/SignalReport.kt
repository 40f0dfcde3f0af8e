package signals

/** A native crash report: the [signal] number and its [signalName], when it happened, its message and its stack trace. */
data class SignalReport(
    val signal: Int,
    val timestamp: Long,
    val signalName: String,
    val message: String,
    val stacktrace: String,
)
