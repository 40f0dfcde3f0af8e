package walls

/** One wall crumb of a robot's map: the id of the transform it belongs to and its position. */
data class WallSegment(
    val id: Int?,
    val position: List<Float>,
)
