package app.country

import geo.CountryZone
import kotlinx.serialization.Serializable

/**
 * A country the user can choose (for the account, the address, the phone number): its ISO 3166
 * [code] (e.g. "SE"), its [name], its international [dialCode] (e.g. "+46") and the market [zone]
 * it belongs to. The list of countries comes from the cloud's country configuration.
 */
@Serializable
data class Country(
    @JvmField val code: String,
    val name: String? = null,
    val dialCode: String? = null,
    val zone: CountryZone = CountryZone.OTHER,
) {
    /** The ISO code, under the name the country configuration gives it. */
    val isoCode: String
        get() = code

    /** The ISO code, under the name the region lookups give it. */
    val country: String
        get() = code

    /** The ISO code, under the name the checkout's country list gives it. */
    val id: String
        get() = code

    /** The ISO code, under the name the locale lookup reads it. */
    val countryCode: String
        get() = code

    companion object {
        /** The country of [countries] whose code is [code] (ignoring case); null when there is none. */
        fun find(code: String?, countries: List<Country>): Country? =
            code?.let { wanted -> countries.firstOrNull { it.code.equals(wanted, ignoreCase = true) } }

        /** The same as [find]. */
        fun findCountry(code: String?, countries: List<Country>): Country? = find(code, countries)

        /**
         * The country of [countries] whose dial code starts [number] (the longest such dial code
         * wins, so "+1 246" finds Barbados before the US); null when none does.
         */
        fun fromPhoneNumber(number: String, countries: List<Country>): Country? {
            val digits = number.trim()
            return countries
                .filter { !it.dialCode.isNullOrEmpty() && digits.startsWith(it.dialCode) }
                .maxByOrNull { it.dialCode!!.length }
        }

        /** The same as [fromPhoneNumber]. */
        fun findByNumber(number: String, countries: List<Country>): Country? = fromPhoneNumber(number, countries)
    }
}
