/*
 * Checks the error snackbar of the hood's auto fan speed view model. The view model is taken from
 * the app's Koin with the hood id as its parameter, and the main looper is run until its start-up
 * work settles. Then showError is called twice, once with an empty message and once with text, and
 * sideEffects is read after each call. Koin is stopped after the test so the next test does not
 * reuse its graph.
 */
package app.hood.autofan

import app.snackbar.SnackbarType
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

/** The hood's auto fan speed screen (the view model from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class HoodAutoFanSpeedViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun anErrorShowsItsMessageOrTheSaveFailedTextWhenEmpty() {
        val model: HoodAutoFanSpeedViewModel = GlobalContext.get().get { parametersOf("HD-1") }
        // Twenty rounds of idling the main looper with 25 ms pauses, about half a second in all,
        // let the view model's start-up work run before the error is set, so the checks read a
        // settled state.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        // An empty message falls back to the save-failed text key, still shown as an error
        // snackbar.
        model.showError("")
        val fallback = model.sideEffects.value
        assertEquals(true, fallback.isSnackBarShown)
        assertEquals(SnackbarType.ERROR, fallback.snackBarTypeShown)
        assertEquals("snackbar_save_failed", fallback.snackBarMessage)
        // A non-empty message is shown exactly as given.
        model.showError("Hood offline")
        assertEquals("Hood offline", model.sideEffects.value.snackBarMessage)
    }
}
