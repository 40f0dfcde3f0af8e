/*
 * Command list that ControlCommandsSerializer writes as one nested object.
 */
package app.appliance17

import kotlinx.serialization.Serializable

@Serializable(with = ControlCommandsSerializer::class)
data class ControlCommands(
    val commands: List<ControlCommand>
) : SerializerMarker
