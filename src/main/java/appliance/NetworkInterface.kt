/*
 * Serializable state of a hob's network module, covering software version, OTA state, link quality
 * and update text; each field defaults to null when absent.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobEntity.NetworkInterface")
data class NetworkInterface (
    val swVersion: String? = null,
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val niuSwUpdateCurrentDescription: String? = null,
    val swAncAndRevision: String? = null,
)
