package app.alvimex

import android.app.Application
import app.connectivity2.LabelResolver
import appliance.oven.Firmness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The water hardness levels as the hardness setting lists them, with their spoken labels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelBuilderTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun listsTheSelectableLevelsInTheChosenUnit() {
        // Unit ordinal 1 is mmol/l; the unknown and zero steps are not offered.
        val items = LabelBuilder(LabelResolver()).buildLevelLabels(1)
        assertEquals(listOf(Firmness.SOFT, Firmness.MEDIUM, Firmness.HARD, Firmness.STEP_4), items.map { it.hardness })
        assertEquals("0-1.3", items[0].value)
        // The spoken form numbers the level and reads the range's dash as the word for "to".
        assertEquals("Level_WaterHardness 1, 0 readerlabel_to 1.3", items[0].description)
    }

    @Test
    fun anUnknownUnitFallsBackToGermanDegrees() {
        val items = LabelBuilder(LabelResolver()).buildLevelLabels(9)
        assertEquals("≤7", items[0].value)
        assertEquals("Level_WaterHardness 1,  readerlabel_lessthanequal 7", items[0].description)
    }
}
