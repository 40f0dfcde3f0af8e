/*
 * Wraps the list of form field entities read from a response.
 */
package selleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class has a fixed serial name, and its one property is read from the formFields key.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.delivery.data.entity.response.SelleZaFieldsResponse")
data class SelleZaFieldsResponse(
    val formFields: List<SelleZaFieldEntity>
)
