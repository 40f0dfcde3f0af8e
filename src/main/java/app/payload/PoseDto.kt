package app.payload

import kotlinx.serialization.Serializable

/** Where the robot stands as it reports it (the Midas' ROBOT_POSITION property): its point and heading (keys as spelled). */
@Serializable
data class PoseDto(
    val point: PointDto? = null,
    val heading: Float? = null,
)
