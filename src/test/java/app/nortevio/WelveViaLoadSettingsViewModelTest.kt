package app.nortevio

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.Keys
import app.loader.NoError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The assisted cooking settings load screen, its view model from the app's Koin with the
 * navigation arguments: without an appliance the settings cannot be loaded, so loading ends with
 * the generic error and a retry; a NoError answer asks for a retry and shows no error and no retry button.
 */
@RunWith(RobolectricTestRunner::class)
class WelveViaLoadSettingsViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aLoadWithoutApplianceShowsTheErrorWithRetryAndNoErrorAsksForARetry() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<WelveViaLoadSettingsViewModel> { parametersOf(SavedStateHandle()) }

        model.loadSettingsIfIdle()
        repeat(100) { if (model.errorState.value == null || model.loading.value) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(model.errorState.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WelveViaLoadSettingsViewState(false, Keys.keyOf("Error_SomethingWentWrong_Title"), true), model.viewState.value)

        runBlocking { model.emitError(NoError) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, runBlocking { model.retryFlow.first() })
        assertEquals(WelveViaLoadSettingsViewState(false, null, false), model.viewState.value)
    }
}
