package app.telemetry

/** Where a reported error came from, by the wire value that a report carries. */
enum class CauseSource(val value: String) {
    Network("network"),
    Source("source"),
    Console("console"),
    Logger("logger"),
    Agent("agent"),
    WebView("webview"),
    Custom("custom"),
    Report("report");

    companion object {
        /** The source whose wire value is [value]; throws NoSuchElementException for an unknown one. */
        @JvmStatic
        fun fromValue(value: String): CauseSource = entries.first { it.value == value }
    }
}

/** The cause of a reported error: its [message], optional [type] and [stack], and its [source]. */
data class Cause(
    val message: String,
    val type: String? = null,
    val stack: String? = null,
    val source: CauseSource,
)
