/*
 * Groups several command lists, written as an object with a commands array.
 */
package app.appliance17

import kotlinx.serialization.Serializable

@Serializable(with = OcpControlCommandContainerSerializer::class)
data class OcpControlCommandContainer(val commands: List<OcpControlCommands>) : SerializerMarker
