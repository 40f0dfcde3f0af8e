package app.editor2

import android.app.Application
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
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

/**
 * The map editor's failure jobs: each shows a warning snackbar on the screen's host. The texts
 * come from the key table, whose entries here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapEditorSnackbarJobsTest {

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
    fun aFailedDeleteEndsLoadingAndWarns() {
        val loading = mutableStateOf<Any?>(true)
        run(ShowDeleteMapErrorJob(loading, snackbars, LabelResolver(), null))
        assertEquals(false, loading.value)
        assertEquals(LogLevel2.WARNING, shown().type)
        assertEquals("Snackbar_DeleteMap_Err", shown().message)
    }

    @Test
    fun aFailedSaveWarnsWithTheSaveFailedText() {
        run(ShowSaveFailedJob(snackbars, LabelResolver(), null))
        assertEquals(LogLevel2.WARNING, shown().type)
        assertEquals("snackbar_save_failed", shown().message)
        assertEquals(true, shown().withDismissAction)
    }
}
