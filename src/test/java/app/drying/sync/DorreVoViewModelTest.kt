package app.drying.sync

import app.device.DescribedLabel
import appliance.state.MelroZa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The washer's remaining time on the washer-to-dryer (DorreVo) screen, as the app's Koin builds its view model. */
@RunWith(RobolectricTestRunner::class)
class DorreVoViewModelTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aRunningWasherShowsItsRemainingMinutesAndOtherwiseADash() {
        val viewModel = GlobalContext.get().get<DorreVoViewModel>()
        val dash = DescribedLabel(value = "-", description = "")
        // 5400 s is shown abbreviated in hours and minutes (the texts are the resources' keys).
        val shown = DorreVoViewModel.formatRemainingTime(viewModel, 5400, false, MelroZa.Running)
        assertTrue(shown.value, shown.value.startsWith("Timer_Hours 1"))
        assertEquals(dash, DorreVoViewModel.formatRemainingTime(viewModel, 5400, true, MelroZa.Running))
        assertEquals(dash, DorreVoViewModel.formatRemainingTime(viewModel, null, false, MelroZa.Running))
        assertEquals(dash, DorreVoViewModel.formatRemainingTime(viewModel, 5400, null, MelroZa.Offline))
    }
}
