package visibility

import android.app.Application
import app.appliance21.ButtonState
import app.connectivity2.LabelResolver
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The oven's start/stop button: "turn on", "turn off" or no title at all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OvenStartOrStopButtonPresenterImplTest {

    @Before
    fun holdTheContext() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun dropTheContext() {
        AppContextHolder.context = null
    }

    @Test
    fun theTitleFollowsTheButtonState() {
        val labels = LabelResolver()
        assertEquals("TurnOn_Button", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.START).title)
        assertEquals("TurnOff_Button", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.STOP).title)
        assertEquals("", OvenStartOrStopButtonPresenterImpl(labels, ButtonState.HIDDEN).title)
    }
}
