package wellbeing

/** One of a robot's maps with clean zones ([ListItemState.cleanZoneMaps]): its [id] and its [zones]. */
data class CleanZoneMapItem(
    val id: String,
    val zones: List<CleanZoneItem> = emptyList(),
)

/** A clean zone of a map: its [id] and the [powerMode] the robot cleans it with. */
data class CleanZoneItem(
    val id: String,
    val powerMode: CleaningMode,
)
