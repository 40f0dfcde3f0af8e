package hood

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The hood's remote screen, its view model from the app's Koin with the appliance id the screen
 * passes: a fan command that the appliance service does not carry out ends busy and shows the
 * error message; without an appliance id nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class HoodRemoteViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedCommandEndsBusyAndShowsTheErrorUntilCleared() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        val model = koin.get<HoodRemoteViewModel> { parametersOf("hood-1") }

        model.toggleFan()
        repeat(100) { if (!model.notifications.value.isVisible) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(model.notifications.value.isVisible)
        assertEquals("Error_SomethingWentWrong_Title", model.notifications.value.message)
        assertFalse(model.uiState.value.isBusy)

        model.clearNotification()
        assertFalse(model.notifications.value.isVisible)

        val noAppliance = koin.get<HoodRemoteViewModel> { parametersOf(null) }
        noAppliance.setControl(0, 2f)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(noAppliance.uiState.value.isBusy)
        assertFalse(noAppliance.notifications.value.isVisible)
    }
}
