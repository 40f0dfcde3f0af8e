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
) {
    // The six parts in their order, under the names that the address form's callers read them
    // by: line1 is the street, line2 the care-of name, line3 the zip code, line4 the apartment
    // number, line5 the city and line6 the state (the contact form's fields in the same order).
    val line1: String? get() = street
    val line2: String? get() = contactCareOf
    val line3: String? get() = zipCode
    val line4: String? get() = apartmentNumber
    val line5: String? get() = city
    val line6: String? get() = state
}
