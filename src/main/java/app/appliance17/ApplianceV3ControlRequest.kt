/*
 * Request body whose commands list is written element by element through
 * ApplianceCommandSerializer, each element according to its runtime type, under a fixed serial
 * name.
 */
package app.appliance17

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.command.model.ApplianceV3ControlRequest")
data class ApplianceV3ControlRequest(
    val commands: List<@Serializable(with = ApplianceCommandSerializer::class) SerializerMarker>
)
