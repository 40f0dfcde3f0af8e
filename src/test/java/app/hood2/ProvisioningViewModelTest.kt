/*
 * Checks the view model's behaviour when the hood's data cannot be read. After start-up settles,
 * it shows an error snackbar and stops loading. A sound toggle updates the state at once but then
 * reports that it could not be applied. A null error message falls back to a generic text. Each
 * step idles the main looper so that the view model's posted work has set its side effects before
 * they are read.
 */
package app.hood2

import app.api.Keys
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

/** The hood's sound setting screen (the view model from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class ProvisioningViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * About half a second of idling the main looper, in 25 ms steps.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    @Test
    fun forAHoodThatCannotBeReadTheErrorShowsAndATogglingCannotBeApplied() {
        val model: ProvisioningViewModel = GlobalContext.get().get { parametersOf("HD-1") }
        idle()
        // The stream's own error message is shown, and loading stops.
        assertEquals(SnackbarType.ERROR, model.sideEffectFlow.value.messageType)
        assertEquals(true, model.sideEffectFlow.value.text.isNotEmpty())
        assertEquals(false, model.currentState.isLoading)

        // The toggle shows in the state right away. After idling, the snackbar reports that
        // applying it failed, and loading is off again.
        model.setSoundsEnabled(true)
        assertEquals(true, model.currentState.soundOn)
        idle()
        assertEquals(model.resourceProvider.getString2(Keys.keyOf("Snackbar_CantApplyTryAgain_Err")), model.sideEffectFlow.value.text)
        assertEquals(false, model.currentState.isLoading)

        // A null message falls back to the generic something-went-wrong title.
        model.setErrorMessage(null)
        assertEquals(model.resourceProvider.getString2(Keys.keyOf("Error_SomethingWentWrong_Title")), model.sideEffectFlow.value.text)
    }
}
