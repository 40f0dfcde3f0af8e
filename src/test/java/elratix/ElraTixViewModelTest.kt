package elratix

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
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
 * The program bottom sheet's view model from the app's Koin with the navigation arguments: an oven
 * that cannot be read leaves the sheet with no programs, and an error message is shown with the OK
 * action (a missing message as empty text) and the progress cleared.
 */
@RunWith(RobolectricTestRunner::class)
class ElraTixViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun anUnreadableOvenGivesNoProgramsAndAnErrorClearsTheProgress() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<ElraTixViewModel> { parametersOf(SavedStateHandle(mapOf("applianceId" to "oven-1"))) }
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(model.viewStateValue.data.isEmpty())

        model.viewStateHolder.value = model.viewStateValue.copy(progress = true)
        model.applyOkButton(null)
        val message = model.currentMessage()
        assertTrue(message.needsProcessing)
        assertEquals("", message.message)
        assertEquals("Ok_Button", message.actionLabel)
        assertFalse(model.viewStateValue.progress)
    }
}
