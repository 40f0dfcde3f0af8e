package dorrevo

/** The sync card's texts: drying and remaining time, program, availability and description. */
data class DorreVoInfo(
    val dryingTime: DorreVoTime?,
    val remainingTime: DorreVoTime?,
    val programName: String?,
    val isUnavailable: Boolean?,
    val notAvailableText: String?,
    val description: String,
)

/** The sync card's title: the appliance it is for. */
data class DorreVoTitle(val applianceId: String, val applianceName: String)

/** How the sync card is shown. */
enum class DorreVoMode {
    SyncView,
    ClickableCard,
}

/** A time on the sync card: its [text] ("-" where none is known) and its spoken [description]. */
data class DorreVoTime(val text: String, val description: String)
