/*
 * Pins getCooldownDuration to fixed minute values for three pairs of cavity size and temperature
 * level, and for a missing level.
 */
package app.ui10

import app.coldstorage.CavitySize
import app.coldstorage.TempLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.minutes

/** How long the chill-drinks timer runs for a drink's size and the coldness asked for. */
class ColdStorageSectionTest {

    @Test
    fun biggerAndColderDrinksTakeLongerAndAnUnknownChoiceTakesTheShortestTime() {
        assertEquals(17.minutes, ColdStorageSection.getCooldownDuration(CavitySize.Small, TempLevel.LightlyChilled))
        assertEquals(38.minutes, ColdStorageSection.getCooldownDuration(CavitySize.Medium, TempLevel.Chilled))
        assertEquals(62.minutes, ColdStorageSection.getCooldownDuration(CavitySize.Big, TempLevel.Cold))
        // A null level gives 17 minutes even for the big cavity, the same value as the smallest,
        // least-cold pair.
        assertEquals(17.minutes, ColdStorageSection.getCooldownDuration(CavitySize.Big, null))
    }
}
