package app.about

import android.app.Application
import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.api.Keys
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

/** A warning the about screens raise: the given key's text (its own name in the key table here) shows as a warning snackbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogWarningCoroutineTest {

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
    fun showsTheGivenTextAsAWarning() {
        run(LogWarningCoroutine(snackbars, LabelResolver(), Keys.keyOf("Snackbar_ActionFailed"), null))
        assertEquals(LogLevel2.WARNING, shown().type)
        assertEquals("Snackbar_ActionFailed", shown().message)
    }
}
