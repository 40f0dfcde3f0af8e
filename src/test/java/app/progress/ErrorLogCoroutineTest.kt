package app.progress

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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** After a long wait the screen tells the user something went wrong; key table entries hold their own names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorLogCoroutineTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val host = SnackbarHostState()

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() {
        scope.cancel()
        AppContextHolder.context = null
    }

    @Test
    fun showsTheSomethingWentWrongNoticeAfterFiveSeconds() = runBlocking {
        val started = System.currentTimeMillis()
        assertNull(host.currentSnackbarData)

        ErrorLogCoroutine(SnackbarController(scope, host), LabelResolver()).run()

        assertTrue(System.currentTimeMillis() - started >= 5000)
        val shown = host.currentSnackbarData?.visuals as AppSnackbarVisuals
        assertEquals(LogLevel2.INFO, shown.type)
        assertEquals("Error_SomethingWentWrong_Body", shown.message)
    }
}
