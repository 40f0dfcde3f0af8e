/*
 * Holds a command string and a type string, which SytanixControlCommandSerializer converts.
 */
package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

@Serializable(with = SytanixControlCommandSerializer::class)
data class SytanixControlCommand(
    val command: String,
    val type: String
) : SerializerMarker {
    /**
     * Sets command to "deviceCtrl" so callers pass only type.
     */
    constructor(type: String) : this(
        command = "deviceCtrl",
        type = type
    )

    companion object
}
