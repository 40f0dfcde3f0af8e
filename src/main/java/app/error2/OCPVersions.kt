/*
 * Firmware version triple, serialized through OcpVersionsSerializer, where each version may be
 * null.
 */
package app.error2

import kotlinx.serialization.Serializable

@Serializable(with = OcpVersionsSerializer::class)
data class OCPVersions(
    val experienceControllerVersion: String?,
    val safetyControllerVersion: String?,
    val powerBoardVersion: String?
)
