package region

import geo.Country
import geo.CountryZone

/**
 * Maps countries to regions, with per-code overrides checked before the zone.
 */
object RegionResolver {

    /**
     * Resolves the [Region] of a country: some country codes map to a fixed region,
     * all others take the region of their zone.
     */
    fun resolve(country: Country): Region {
        // Codes are compared ignoring case, so "TR" and "tr" resolve alike.
        val code = country.country

        return when {
            code.equals("tr", ignoreCase = true) -> Region.TURKEY
            code.equals("br", ignoreCase = true) -> Region.BRAZIL
            code.equals("au", ignoreCase = true) -> Region.AUSTRALIA
            code.equals("nz", ignoreCase = true) -> Region.NEWZEALAND

            // These overrides win over the zone, so the zone of these codes is never consulted.
            code.equals("ca", ignoreCase = true) -> Region.LAM
            code.equals("am", ignoreCase = true) -> Region.OTHER
            code.equals("az", ignoreCase = true) -> Region.OTHER
            code.equals("ge", ignoreCase = true) -> Region.OTHER

            // Explicit EU overrides for codes whose zone would otherwise decide the region.
            code.equals("ke", ignoreCase = true) -> Region.EU
            code.equals("lb", ignoreCase = true) -> Region.EU
            code.equals("ng", ignoreCase = true) -> Region.EU

            // Fall back to the region of the country's zone
            else -> when (country.zone) {
                // Any zone not listed here, including unknown ones, also ends up as EU.
                CountryZone.EU -> Region.EU

                CountryZone.APMEA -> Region.APMEA

                CountryZone.LAM -> Region.LAM

                CountryZone.US -> Region.US

                else -> Region.EU
            }
        }
    }
}
