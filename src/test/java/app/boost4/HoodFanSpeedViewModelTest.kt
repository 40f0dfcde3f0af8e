/*
 * The test resolves the hood fan speed view model from the global Koin context with the id "HD-1".
 * It then runs the main looper for a while so the model can finish its start-up work. Finally it
 * checks that the model stops showing progress and shows an error snackbar, and that showError
 * replaces that snackbar's message.
 */
package app.boost4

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

/** The hood fan speed screen (the view model from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class HoodFanSpeedViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aHoodTheAppDoesNotKnowEndsInTheGenericErrorWithoutProgress() {
        // The id is passed to the model's factory as a Koin parameter.
        val model: HoodFanSpeedViewModel = GlobalContext.get().get { parametersOf("HD-1") }
        // Idles the main looper 20 times with 25 ms pauses, about half a second, so that results
        // posted from background work reach the state.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(false, model.getState().progress)
        // The snackbar holds the error's string key, not translated text.
        assertEquals("Error_SomethingWentWrong_Title", model.snackbarState.value.snackbarMessage)
        assertEquals(SnackbarType.ERROR, model.snackbarState.value.snackbarType)
        // showError puts the given text into the same snackbar state.
        model.showError("No connection")
        assertEquals("No connection", model.snackbarState.value.snackbarMessage)
    }
}
