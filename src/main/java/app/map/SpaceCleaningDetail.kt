package app.map

/** The cleaning settings of one space ([spaceId]) of a robot's map in a task: one per part. */
data class SpaceCleaningDetail(
    val spaceId: Int,
    val cleaningDetails: List<CleaningDetail> = emptyList(),
)
