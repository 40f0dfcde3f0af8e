package app.ui11

import kotlinx.serialization.Serializable

/**
 * One zone of a robot's map as the robot's map store loads it (maps.MapStore): its [id], its
 * [name] (empty when it has none), whether the app hides it ([isHidden]) and whether it is new to
 * the user ([isNew]).
 */
@Serializable
data class ZoneRecord(
    val id: String,
    val name: String = "",
    val isHidden: Boolean = false,
    val isNew: Boolean = false,
)
