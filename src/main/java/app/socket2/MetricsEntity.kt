/*
 * Describes one named metric reading. Value accepts any JSON type as a string and takes the fixed
 * default when absent, while Timestamp goes through LocalDateTimeSerializer.
 */
package app.socket2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as B_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetricsEntity(
    @SerialName("Name")
    val name: String,

    @SerialName("Value")
    @Serializable(JsonStringTransformer::class)
    val value: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",

    @SerialName("Timestamp")
    @Serializable(LocalDateTimeSerializer::class)
    val timestamp: B_2,
)
