package phone

/**
 * A country of the phone number field: its [dialCode] (e.g. "+46"), null where the country has
 * none; the contact form puts it before the number.
 */
data class CountryCode(@JvmField val dialCode: String?)
