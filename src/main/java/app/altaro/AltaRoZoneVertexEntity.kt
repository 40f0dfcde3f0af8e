/*
 * Serializable data holding an optional x and y coordinate pair.
 */
package app.altaro

import kotlinx.serialization.Serializable

@Serializable
data class AltaRoZoneVertexEntity(
    val x: Float? = null,
    val y: Float? = null
)
