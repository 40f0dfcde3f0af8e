package region

import geo.Country

/**
 * The region whose legal texts, endpoints and rules apply to the user's country. [value] is the
 * name it is reported under (the "LegalGroup" of analytics events).
 */
enum class Region(val value: String) {
    EU("EU"),
    APMEA("APMEA"),
    LAM("LAM"),
    US("US"),
    BRAZIL("BRAZIL"),
    TURKEY("TURKEY"),
    AUSTRALIA("AUSTRALIA"),
    NEWZEALAND("NEWZEALAND"),
    OTHER("OTHER");

    companion object {
        /** The region of the country, as [RegionResolver] decides it; without a country, OTHER. */
        fun resolve(country: Country?): Region = country?.let { RegionResolver.resolve(it) } ?: OTHER

        fun fromCountry(country: Country?): Region = resolve(country)

        /** The region whose [value] is [code] (ignoring case), as the base address is stored with it; null for a missing or unknown code. */
        fun fromCode(code: String?): Region? =
            code?.let { wanted -> entries.firstOrNull { it.value.equals(wanted, ignoreCase = true) } }
    }
}
