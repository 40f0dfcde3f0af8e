/*
 * Holds a serializable postal address with optional contact and formatting fields and a nested
 * CountryEntity.
 */
package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, names this class's serial descriptor.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.AddressEntity")
data class AddressEntity(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val formattedAddress: String?,
    val line1: String,
    val line2: String?,
    val town: String,
    val postalCode: String,
    val phone: String?,
    val country: CountryEntity,
)
