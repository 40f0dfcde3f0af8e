/*
 * Serializable holder for one raw map payload as an optional byte array.
 */
package sytanix.map

import kotlinx.serialization.Serializable

@Serializable
data class SytanixMemoryMapEntity(
    val mapData: ByteArray? = null
)
