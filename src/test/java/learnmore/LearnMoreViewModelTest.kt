package learnmore

import android.app.Application
import app.connectivity2.LabelResolver
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The "monitor only" oven sheet: its image and texts are set as soon as the screen's model starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnMoreViewModelTest {

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { LabelResolver() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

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
