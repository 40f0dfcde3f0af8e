/*
 * Checks that OvenStartOrStopButtonPresenterImpl's title follows its ButtonState. START gives the
 * turn-on label, STOP the turn-off label, and HIDDEN an empty title. AppContextRule sets the app
 * context for the LabelResolver.
 */
package visibility

import android.app.Application
import app.appliance21.ButtonState
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The oven's start/stop button: "turn on", "turn off" or no title at all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OvenStartOrStopButtonPresenterImplTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun theTitleFollowsTheButtonState() {
        val labels = LabelResolver()
        // The expected titles are the label keys as LabelResolver returns them under this test
        // context.
        assertEquals("TurnOn_Button", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.START).title)
        assertEquals("TurnOff_Button", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.STOP).title)
        // A hidden button gets the empty string, not null.
        assertEquals("", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.HIDDEN).title)
    }
}
