package wellbeing

import org.junit.Assert.assertEquals
import org.junit.Test

/** The product-aware rules by which a reported air mode is read (AirMode's parse methods). */
class AirModeParseTest {

    @Test
    fun numericCodeFollowsTheProduct() {
        // Quotes and case do not matter; "5" is Smart, or SmartForComplete while in Complete.
        assertEquals(AirMode.Smart, AirMode.parseMode("\"5\"", true, false, null, null))
        assertEquals(AirMode.SmartForComplete, AirMode.parseMode("5", true, false, AirMode.Complete, null))
        // Quiet is reported as Sleep on the Smart/Quiet products.
        assertEquals(AirMode.Sleep, AirMode.parseMode("2", true, false, null, null))
        // Dry-only products read the Smart code as Dry.
        assertEquals(AirMode.Dry, AirMode.parseMode("5", false, true, null, null))
        assertEquals(AirMode.SMART_FOR_ALI, AirMode.parseMode("6", false, false, null, "ALI"))
        assertEquals(AirMode.NotSet, AirMode.parseMode("99", false, false, null, null))
    }

    @Test
    fun wireStringFollowsTheProductLine() {
        assertEquals(AirMode.SMART_FOR_EAGLE, AirMode.parseModeFallback("smart", false, "EAGLE"))
        assertEquals(AirMode.QuietForFrigidaire, AirMode.parseModeFallback("sleep", false, null))
        assertEquals(AirMode.DRY_FOR_ALI, AirMode.parseModeFallback("DRY_FOR_ALI", false, "ALI"))
        // With a current mode known, the plain match is kept.
        assertEquals(AirMode.Quiet, AirMode.parseModeLenient("quiet", false, AirMode.Dry, null))
    }
}
