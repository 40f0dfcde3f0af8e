/*
 * Serializable record of one push-to-start token, its attribute type and when it was sent.
 */
package prileno.data.entities

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

@Serializable
data class PushToStartTokenInfo(
    val id: String,
    val attributeType: String,
    val token: String,
    val sentDate: DateTimeValue
)
