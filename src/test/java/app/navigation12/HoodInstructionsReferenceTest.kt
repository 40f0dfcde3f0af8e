package app.navigation12

import android.app.Application
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The voice command references of the hood, stove and purifier: the product's name over one line
 * per command. Key table entries hold their own key names (with {0}, {1} where the table gives them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoodInstructionsReferenceTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun listsTheProductsCommandsUnderItsName() {
        val labels = LabelResolver()

        val hood = HoodInstructionsReference(labels, "Alexa")
        assertEquals("SelectProduct_Hood", hood.title)
        assertEquals(14, hood.items.size)
        assertEquals("Voice_Command_Hood_On", hood.items.first())
        assertEquals("Voice_Command_HoodHob_Fan_Question", hood.items.last())

        assertEquals("SelectProduct_Stove", StoveInstructionsReference(labels, "Alexa").title)
        val purifier = ApInstructionsReference(labels, "Google")
        assertEquals("SelectProduct_AirPurifier", purifier.title)
        assertEquals(10, purifier.items.size)
    }
}
