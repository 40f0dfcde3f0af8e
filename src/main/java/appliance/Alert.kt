/*
 * Serializable hob alert record whose severity, acknowledgement status and code are all optional
 * and null when missing.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobEntity.Alert")
data class Alert (
    val severity: String? = null,
    val acknowledgeStatus: String? = null,
    val code: String? = null,
)
