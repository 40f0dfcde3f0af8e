package app.delivery.fieldvalue

import app.address.AddressField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable twin of [SelleZaFieldUiModel], without its validation result.
 */
@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldUiModelSerializable")
data class SelleZaFieldUiModelSerializable(
    val fieldType: AddressField,
    val isBillingGroup: Boolean,
    val isRequired: Boolean,
    val maxLength: Int? = null,
    val label: String,
    val position: Int,
    val fieldValue: SelleZaFieldValue? = null
)
