package app.codec

import org.junit.Assert.assertEquals
import org.junit.Test

/** The cloud region of an account, looked up by its code; any other code means the EU cloud. */
class RegionLookupTest {

    @Test
    fun findsTheRegionByItsExactCodeAndFallsBackToEu() {
        assertEquals(Region.CN, PresetFinder.findByName("CN"))
        assertEquals(Region.EU, PresetFinder.findByName("us"))
        assertEquals(Region.EU, PresetFinder.findByName("Mars"))
        assertEquals(Region.EU, PresetFinder.from(null))
    }
}
