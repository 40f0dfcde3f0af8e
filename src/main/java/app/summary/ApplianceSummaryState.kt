package app.summary

/** The state of an appliance's summary: whether it is enabled, and the error it shows (none when null). */
data class ApplianceSummaryState(
    val isEnabled: Boolean = false,
    val errorMessage: String? = null,
)
