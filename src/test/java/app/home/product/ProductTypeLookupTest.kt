package app.home.product

import org.junit.Assert.assertEquals
import org.junit.Test

/** How the Wi-Fi signal text an appliance reports becomes a signal quality. */
class ProductTypeLookupTest {

    @Test
    fun matchesTheLabelWhateverItsCaseAndFallsBackToNone() {
        assertEquals(SignalQuality.Excellent, ProductTypeLookup.fromName("EXCELLENT"))
        assertEquals(SignalQuality.Weak, ProductTypeLookup.fromName("weak"))
        assertEquals(SignalQuality.None, ProductTypeLookup.fromName("very good"))
        assertEquals(SignalQuality.None, ProductTypeLookup.fromName(null))
    }
}
