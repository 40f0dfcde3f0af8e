package testsupport

import androidx.compose.material3.SnackbarHostState
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A snackbar host and the app's controller over it, on an unconfined scope, for the tests of the jobs
 * (suspend lambda objects) that the screens launch to show a snackbar. As a JUnit rule
 * (`@get:Rule val jobs = SnackbarJobs()`) it sets the app's context ([AppContextRule]) before the test, and
 * cancels the scope and clears the context after it.
 */
class SnackbarJobs : AppContextRule() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    val host = SnackbarHostState()
    val snackbars = SnackbarController(scope, host)

    override fun after() {
        scope.cancel()
        super.after()
    }

    /** Launches [job], a suspend lambda object of the code under test, on the scope. */
    @Suppress("UNCHECKED_CAST")
    fun run(job: Any) {
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }

    /** The snackbar on show. */
    fun shown() = host.currentSnackbarData?.visuals as AppSnackbarVisuals
}
