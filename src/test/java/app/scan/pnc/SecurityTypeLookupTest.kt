package app.scan.pnc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The security type of a Wi-Fi QR code's `T:` field, read by its spelling in the code. */
class SecurityTypeLookupTest {

    @Test
    fun theTypeIsFoundByItsSpellingInAnyCase() {
        assertEquals(SecurityType.OPEN, SecurityTypeLookup.findByType("nopass"))
        assertEquals(SecurityType.WPA2, SecurityTypeLookup.findByType("wpa2"))
        assertEquals(SecurityType.SAE, SecurityTypeLookup.findByType("SAE"))
    }

    @Test
    fun anUnknownOrMissingTypeGivesNone() {
        // The enum's own name of an open network is not its QR spelling.
        assertNull(SecurityTypeLookup.findByType("OPEN"))
        assertNull(SecurityTypeLookup.findByType("WPA2-EAP"))
        assertNull(SecurityTypeLookup.findByType(null))
    }
}
