package app.oven.entity

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any of them may be absent from input.
 */
@Serializable
data class NetworkInterface(
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val swVersion: String? = null,
    val ipV4Address: String? = null,
    val macAddress: String? = null
) {
    companion object
}
