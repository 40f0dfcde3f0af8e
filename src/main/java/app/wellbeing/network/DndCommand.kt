/*
 * Holds a command with an enable flag, start and end times and a nullable dndRunAirDry flag;
 * DndCommandSerializer converts it to and from the wire format.
 */
package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

@Serializable(with = DndCommandSerializer::class)
data class DndCommand(
    val command: String,
    val enable: Boolean,
    val startTime: Int,
    val endTime: Int,
    val dndRunAirDry: Boolean?
) : SerializerMarker {
    /**
     * Builds the fixed "setDnd" command with a window of 0 to 1440 and dndRunAirDry false, so
     * callers choose only enable.
     */
    constructor(status: Boolean) : this(
        command = "setDnd",
        enable = status,
        startTime = 0,
        endTime = 1440,
        dndRunAirDry = false
    )

    companion object
}
