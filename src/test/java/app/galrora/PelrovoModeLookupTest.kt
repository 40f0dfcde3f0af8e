package app.galrora

import org.junit.Assert.assertEquals
import org.junit.Test

/** The detergent mode named by the appliance's wire text. */
class PelrovoModeLookupTest {

    @Test
    fun wireTextsPickTheirModeAndAnythingElseIsOff() {
        assertEquals(DetergentMode.LINKED, PelrovoModeLookup.fromLabel("LINK"))
        assertEquals(DetergentMode.DETERGENT, PelrovoModeLookup.fromLabel("DETERGENT_DUAL"))
        assertEquals(DetergentMode.OFF, PelrovoModeLookup.fromLabel("DISABLED"))
        // The constant's own name is not its wire text, and case counts.
        assertEquals(DetergentMode.OFF, PelrovoModeLookup.fromLabel("LINKED"))
        assertEquals(DetergentMode.OFF, PelrovoModeLookup.fromLabel("link"))
    }
}
