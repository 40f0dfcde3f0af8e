package app.cleaning2

import org.junit.Assert.assertEquals
import org.junit.Test

/** The robot map presets: the default base and iso scales are filled in, and the drawing scale follows from the grid. */
class MapInteractorSettingsTest {

    @Test
    fun eachPresetTakesTheDefaultScalesAndDerivesItsResultingScale() {
        val purei = MapPreset.Purei.settings
        assertEquals(1000f, purei.baseScale, 0f)
        assertEquals(20f, purei.isoScale, 0f)
        assertEquals(200f, purei.resultingScale, 0f)
        assertEquals(40f, MapPreset.Midas.settings.resultingScale, 0f)
    }

    @Test
    fun givenScalesAreKeptWhenNoDefaultIsAsked() {
        val none = MapPreset.None.settings
        assertEquals(1f, none.baseScale, 0f)
        assertEquals(1f, none.resultingScale, 0f)
        assertEquals(6f, MapInteractorSettings(30f, 10f, 1f, 2f, 0).resultingScale, 0f)
    }
}
