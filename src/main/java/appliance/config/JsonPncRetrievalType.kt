/*
 * Flags for the qrCode, plate and manual retrieval ways; each defaults off.
 */
package appliance.config

import kotlinx.serialization.Serializable

@Serializable
data class JsonPncRetrievalType(
    val qrCode: Boolean = false,
    val plate: Boolean = false,
    val manual: Boolean = false,
)
