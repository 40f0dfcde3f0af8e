package app.dispatch

import app.appliance.model.ApplianceType
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests
import testsupport.plainAppliance

/** The hood's turn-off dialog (the view model from the app's Koin): a turn-off that fails closes it. */
@RunWith(RobolectricTestRunner::class)
class HoodViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    // The hood the sheet passes in (only its id is read).
    private val hood = plainAppliance("HD-1", ApplianceType.Hood, "Hood", LocalDateTime(2026, 1, 1, 0, 0))

    @Test
    fun aFailedTurnOffClosesTheDialog() {
        val model: HoodViewModel = GlobalContext.get().get { parametersOf(hood) }
        model.setHoodEnabled(true)
        assertEquals(true, model.getState().isTurnOffDialogVisible)
        model.turnOff()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(false, model.getState().isTurnOffDialogVisible)
        assertEquals(false, model.getState().isTurningOff)
    }
}
