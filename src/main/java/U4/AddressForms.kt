package U4

/**
 * How far the user has got with an address form, which decides how much of it is checked
 * (app.ui10.FormHelpers.buildAddressFormState): nothing while [Editing], the first line once it was
 * left ([FirstLineLeft]), every field once the form is submitted or submitted again. No file names
 * the states: their names are placeholders; their order is what the code reads.
 */
enum class AddressFormUIState {
    Editing,
    FirstLineLeft,
    Submitted,
    Resubmitted,
}

/** Whether an address field must be filled in ([required]). */
data class AddressFieldRule(val required: Boolean)

/**
 * Which fields of an address a country requires. No file gives the countries' rules: every
 * country uses one format, which requires the first line, the city, the postal code and the country
 * (a placeholder).
 */
class AddressFormat private constructor(
    private val line1: AddressFieldRule,
    private val line2: AddressFieldRule,
    private val line3: AddressFieldRule,
    private val city: AddressFieldRule,
    private val region: AddressFieldRule,
    private val postalCode: AddressFieldRule,
    private val country: AddressFieldRule,
) {
    fun line1Field(): AddressFieldRule = line1
    fun line2Field(): AddressFieldRule = line2
    fun line3Field(): AddressFieldRule = line3
    fun cityField(): AddressFieldRule = city
    fun regionField(): AddressFieldRule = region
    fun postalCodeField(): AddressFieldRule = postalCode
    fun countryField(): AddressFieldRule = country

    companion object {
        private val Default = AddressFormat(
            line1 = AddressFieldRule(true),
            line2 = AddressFieldRule(false),
            line3 = AddressFieldRule(false),
            city = AddressFieldRule(true),
            region = AddressFieldRule(false),
            postalCode = AddressFieldRule(true),
            country = AddressFieldRule(true),
        )

        /** The address format of the country [countryCode]. */
        @Suppress("UNUSED_PARAMETER")
        fun forCountry(countryCode: String): AddressFormat = Default
    }
}
