package app.fridge2

import kotlinx.serialization.Serializable

/** A fridge's air filter as the cloud sends it: the filter's used [lifeTime], in seconds. */
@Serializable
data class AirFilterDto(
    val lifeTime: Long,
)
