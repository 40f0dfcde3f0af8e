/*
 * Serializable postal address; names, line1, city and postcode are required, and the other five
 * fields are nullable.
 */
package app.serialization.companions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed rather than taken from this Kotlin package.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.delivery.data.entity.request.AddressEntity")
data class AddressEntity(
    val firstName: String,
    val lastName: String,
    val line1: String,
    val line2: String?,
    val city: String,
    val province: String?,
    val countryCode: String?,
    val postcode: String,
    val fiscalCode: String?,
    val vatNumber: String?
) {
    /**
     * The empty companion lets extensions target AddressEntity.Companion.
     */
    companion object {}
}
