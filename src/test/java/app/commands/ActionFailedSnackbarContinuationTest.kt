package app.commands

import android.app.Application
import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import app.ui10.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The zone editor's failure jobs: each shows a warning snackbar with its text from the key table (which holds key names here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionFailedSnackbarContinuationTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val host = SnackbarHostState()
    private val snackbars = SnackbarController(scope, host)

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() {
        scope.cancel()
        AppContextHolder.context = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(job: Any) {
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }

    private fun shown() = host.currentSnackbarData?.visuals as AppSnackbarVisuals

    @Test
    fun aFailedActionWarnsWithTheActionFailedText() {
        run(ActionFailedSnackbarContinuation(snackbars, LabelResolver(), null))
        assertEquals(LogLevel2.WARNING, shown().type)
        assertEquals("Snackbar_ActionFailed", shown().message)
    }

    @Test
    fun eachFailedSaveWarnsWithTheSaveFailedText() {
        for (job in listOf(
            SaveFailedSnackbarAction(snackbars, LabelResolver(), null),
            SaveFailedSnackbarDismiss(snackbars, LabelResolver(), null),
            SaveFailedSnackbarRetry(snackbars, LabelResolver(), null),
            ShowSaveFailedCoroutine(snackbars, LabelResolver(), null),
        )) {
            host.currentSnackbarData?.dismiss()
            run(job)
            assertEquals(LogLevel2.WARNING, shown().type)
            assertEquals("snackbar_save_failed", shown().message)
        }
    }
}
