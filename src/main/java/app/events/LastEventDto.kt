package app.events

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/** The robot's last event as it reports it (the Midas' LAST_EVENT property): its name and time (keys as spelled). */
@Serializable
data class LastEventDto(
    val name: String? = null,
    val time: LocalDateTime? = null,
)
