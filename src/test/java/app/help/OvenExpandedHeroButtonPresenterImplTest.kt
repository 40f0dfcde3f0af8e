package app.help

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
 * The help hero button's title by its action. The texts come from the key table, whose entries
 * here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OvenExpandedHeroButtonPresenterImplTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun eachActionGetsItsOwnButtonLabel() {
        val titles = HelpAction.values().associateWith { OvenExpandedHeroButtonPresenterImpl(LabelResolver(), it).title }
        assertEquals(
            mapOf(
                HelpAction.CONTACT_US to "Button_ContactUs",
                HelpAction.LEARN_HOW to "NorteRex_Button",
                HelpAction.STOP_ALARM to "StopAlarm_Button",
                HelpAction.LEARN_MORE to "LearnMore_Button",
            ),
            titles,
        )
    }
}
