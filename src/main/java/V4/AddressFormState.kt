package V4

import n4.InputField

/**
 * What an address form shows: each field with its error, whether it is loading, and the
 * [countryOptions] and [stateOptions] its pickers offer.
 */
data class AddressFormState(
    val line1: InputField,
    val line2: InputField,
    val line3: InputField,
    val city: InputField,
    val region: InputField,
    val postalCode: InputField,
    val countryCode: InputField,
    val isLoading: Boolean,
    val countryOptions: List<*>,
    val stateOptions: List<*>,
)
