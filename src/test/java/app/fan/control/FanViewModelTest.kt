/*
 * Resolves FanViewModel from Koin for an appliance id the store does not hold, then waits for its
 * observation to fail. The test then expects an error snackbar naming fan-1, with loading switched
 * off.
 */
package app.fan.control

import app.snackbar.SnackbarType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** The fan screen follows its appliance in the app store from the moment its view model is made. */
@RunWith(RobolectricTestRunner::class)
class FanViewModelTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun anApplianceTheStoreDoesNotHoldEndsTheLoadingWithAnErrorMessage() {
        val viewModel = GlobalContext.get().get<FanViewModel> { parametersOf("fan-1") }
        // Idles the Robolectric main looper up to 20 times, 50 ms apart, so the view model's work
        // can post its result.
        repeat(20) {
            ShadowLooper.idleMainLooper()
            // return@repeat only ends the current pass. Later passes still idle the looper but
            // skip the sleep.
            if (viewModel.overlay.value.snackbarType == SnackbarType.ERROR) return@repeat
            Thread.sleep(50)
        }
        assertEquals(SnackbarType.ERROR, viewModel.overlay.value.snackbarType)
        assertEquals("observeStatus failed: no appliance fan-1", viewModel.overlay.value.snackbarMessage)
        assertFalse(viewModel.getState().isLoading)
    }
}
