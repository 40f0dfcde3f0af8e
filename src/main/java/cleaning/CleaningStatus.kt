package cleaning

/**
 * What a robot vacuum is doing, as it reports it; [value] is the reported text.
 */
enum class CleaningStatus(val value: String?) {
    NotSet(null),
    Idle("idle"),
    Sleeping("sleeping"),
    Started("started"),
    InProgress("inProgress"),
    Vacuuming("vacuuming"),
    Mopping("mopping"),
    VacuumAndMopping("vacuumAndMopping"),
    Paused("paused"),
    PitStop("pitStop"),
    StationAction("stationAction"),
    GoingHome("goingHome");

    companion object {
        /** The status whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): CleaningStatus {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }
    }
}
