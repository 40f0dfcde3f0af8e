/*
 * Checks both branches of RegionResolver.resolve using countries built from a code and a zone.
 */
package region

import app.country.Country
import geo.CountryZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The region (legal group) a country falls in: code overrides first, then its zone. */
class RegionResolverTest {

    private fun region(code: String, zone: CountryZone) = RegionResolver.resolve(Country(code, zone = zone))

    @Test
    fun codeOverridesWinOverTheZoneIgnoringCase() {
        // Each code is paired with a zone that would map elsewhere, so a pass proves the override
        // won; "Ge" shows that case is ignored.
        assertEquals(Region.TURKEY, region("tr", CountryZone.EU))
        assertEquals(Region.LAM, region("CA", CountryZone.US))
        assertEquals(Region.OTHER, region("Ge", CountryZone.EU))
        assertEquals(Region.EU, region("ke", CountryZone.APMEA))
    }

    @Test
    fun otherCodesTakeTheirZoneAndUnknownZonesAreEu() {
        assertEquals(Region.APMEA, region("jp", CountryZone.APMEA))
        assertEquals(Region.US, region("us", CountryZone.US))
        assertEquals(Region.LAM, region("mx", CountryZone.LAM))
        // Zone OTHER falls back to EU.
        assertEquals(Region.EU, region("xx", CountryZone.OTHER))
    }
}
