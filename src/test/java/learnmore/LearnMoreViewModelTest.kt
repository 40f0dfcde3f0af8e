package learnmore

import android.app.Application
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextRule

/** The "monitor only" oven sheet: its image and texts are set as soon as the screen's model starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnMoreViewModelTest {

    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    @Test
    fun showsTheMonitorOnlyOvenSheetAtOnce() {
        val state = LearnMoreViewModel().state.value

        assertEquals("OV_Touch_Button", state.sanityImageToken)
        // The app's string resources hold the texts under their keys.
        assertEquals("BottomSheet_MonitorOnly_Oven_Header", state.title)
        assertEquals("BottomSheet_MonitorOnly_Oven_Body", state.description)
        assertEquals(false, state.progress)
    }
}
