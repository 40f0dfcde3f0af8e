/*
 * Resolves an oven family from a model-name string by case-sensitive lookup. Any name holding
 * SUPEX is SUPEX, and OTHER covers null or unlisted names.
 */
package appliance.oven

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which oven family a model name (the appliance's reported brand name) belongs to. */
class OvenFamilyResolverTest {

    @Test
    fun listedNamesGiveTheirFamily() {
        assertEquals(OvenFamily.PUX, OvenFamily.resolve("OSC-AEG PUX 2020"))
        assertEquals(OvenFamily.ITEX, OvenFamily.resolve("ELUX100_2023"))
        assertEquals(OvenFamily.LUX, OvenFamily.resolve("OSC-LUX EUROPE 2021"))
        // This name contains PUX yet gives NA_OVENS, so the whole name decides, not a fragment.
        assertEquals(OvenFamily.NA_OVENS, OvenFamily.resolve("NA GALLERY PUX PIZZA"))
        assertEquals(OvenFamily.INGRID, OvenFamily.resolve("INGRID_PUX"))
    }

    @Test
    fun anyNameHoldingSupexIsSupex() {
        assertEquals(OvenFamily.SUPEX, OvenFamily.resolve("OSC SUPEX 2022"))
    }

    @Test
    fun namesMustMatchExactlyElseTheFamilyIsOther() {
        assertEquals(OvenFamily.OTHER, OvenFamily.resolve("aeg vision"))
        // Lowercase "supex" falls to OTHER, so the SUPEX substring match is case-sensitive.
        assertEquals(OvenFamily.OTHER, OvenFamily.resolve("supex"))
        assertEquals(OvenFamily.OTHER, OvenFamily.resolve(null))
        // A null CalneTec is handled like a null name.
        assertEquals(OvenFamily.OTHER, OvenFamily.fromCalneTec(null))
    }
}
