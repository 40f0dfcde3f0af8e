/*
 * Describes one form field rule: its key, whether it is required, a billing group flag, and an
 * optional max length, regex and pattern hint.
 */
package selleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "mandatory" is read into isRequired, while the other properties keep their own
 * names.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.delivery.data.entity.response.SelleZaFieldEntity")
data class SelleZaFieldEntity(
    val idKey: String,
    @SerialName("mandatory")
    val isRequired: Boolean,
    val billingGroup: Boolean,
    val maxLength: Int?,
    val regEx: String?,
    val patternHint: String?
)
