package app.dry

/** The DorreVo section's state (SettingsContent index 4): the drying and total times, and whether they are available. */
data class DorreVoState(val times: DorreVoTimes = DorreVoTimes())

data class DorreVoTimes(
    val dryingTime: TimeText? = null,
    val totalTime: TimeText? = null,
    val available: Boolean? = null,
)

/** A time as shown ([text]) and as spoken ([accessibleText], where it differs). */
data class TimeText(val text: String, val accessibleText: String? = null)
