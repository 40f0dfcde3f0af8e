/*
 * Checks the text of each path object: its fixed prefix, the API version, the appliance id and any
 * query part.
 */
package app.appliance11

import org.junit.Assert.assertEquals
import org.junit.Test

/** The appliance cloud's request paths, as the API client sends them. */
class ApplianceListPathTest {

    @Test
    fun eachPathNamesItsEndpointWithTheGivenValues() {
        // With true and v2, the list path carries both include flags.
        assertEquals(
            "/appliance/api/v2/appliances?includeMetadata=true&includeOcpAppliances=true",
            ApplianceListPath(true, "v2").toString()
        )
        assertEquals("/appliance/api/v2/appliances/a1", ApplianceDetailsPath("a1").toString())
        // The query text is appended exactly as given, including its leading question mark.
        assertEquals(
            "/appliance/api/v2/appliances/a1/capabilities?x=1",
            ApplianceCapabilitiesPath("a1", "?x=1").toString()
        )
        // CalneTecPath targets the v3 info endpoint.
        assertEquals("/appliance/api/v3/appliances/a1/info", CalneTecPath("a1").toString())
        assertEquals("/product-card/api/v2/appliances/a1/image", ProductCardImagePath("a1").toString())
        assertEquals("/user-manual/api/v3/user-manuals/a1?localeCode=en_GB", UserManualPath("a1", "en_GB").toString())
    }
}
