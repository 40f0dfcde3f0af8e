package account.model

import kotlinx.serialization.Serializable

/**
 * Postal address of the account; every part may be missing. Its wire form is [AddressSerializer].
 */
@Serializable(with = AddressSerializer::class)
data class Address(
    val street: String?,
    val contactCareOf: String?,
    val zipCode: String?,
    val apartmentNumber: String?,
    val city: String?,
    val state: String?,
)
