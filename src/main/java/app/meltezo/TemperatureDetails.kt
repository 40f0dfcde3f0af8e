package app.meltezo

import kotlinx.serialization.Serializable

/** The temperature a task command sets: its value and the unit the value is given in. */
@Serializable
data class TemperatureDetails(
    val value: Double? = null,
    val unit: String? = null,
)
