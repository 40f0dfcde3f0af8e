package app.dispatch

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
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

/** The hood's turn-off dialog (the view model from the app's Koin): a turn-off that fails closes it. */
@RunWith(RobolectricTestRunner::class)
class HoodViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    // The hood the sheet passes in (only its id is read).
    private val hood = object : Appliance() {
        override val id = "HD-1"
        override val name = "Hood"
        override val type = ApplianceType.Hood
        override val created = LocalDateTime(2026, 1, 1, 0, 0)
        override val calneTec: CalneTec? = null
        override val connectionState = ConnectionState.Connected
    }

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
