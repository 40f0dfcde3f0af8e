package app.screens2

import app.api.Keys
import app.cooking.ui.ProgramIdCompanion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The dryer's dryness levels as the program screens show them: the care screens' own icons for
 * iron, cupboard and extra dry, the plain icon otherwise; a level with no title (None) has no key
 * while NotSet reads as off.
 */
class DrynessMapperTest {

    @Test
    fun careIconsOverrideThreeLevelsAndNoneHasNoTitle() {
        assertEquals("ic_care_dryness_1", DrynessMapper.getDrynessCareIcon(ProgramIdCompanion.IronDry))
        assertEquals("ic_care_dryness_2", DrynessMapper.getDrynessCareIcon(ProgramIdCompanion.CupboardDry))
        assertEquals("ic_care_dryness_3", DrynessMapper.getDrynessCareIcon(ProgramIdCompanion.ExtraDry))
        assertEquals("iconDrynessLevel3", DrynessMapper.getDrynessCareIcon(ProgramIdCompanion.MaximumDry))
        assertEquals("iconDryGeneric", DrynessMapper.getDrynessCareIcon(ProgramIdCompanion.None))

        assertNull(DrynessMapper.getDrynessTitleKey(ProgramIdCompanion.None))
        assertEquals(Keys.keyOf("General_Status_Off"), DrynessMapper.getDrynessTitleKey(ProgramIdCompanion.NotSet))
        assertEquals(Keys.keyOf("DrynessLevel_CupboardDryPlus"), DrynessMapper.getDrynessTitleKey(ProgramIdCompanion.Strong))
    }
}
