package screens

import about.AppInfo
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui11.composeInline

/** The about destination, in the form in which the written-out destination bodies call it. */
object AboutScreens {
    /** The about screen of [appInfo] with its snackbars in [snackbarHostState]; the app info declares nothing to show yet. */
    fun AboutScreen(navController: NavHostController, snackbarHostState: SnackbarHostState, appInfo: AppInfo, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            androidx.compose.material3.SnackbarHost(snackbarHostState)
        }
    }
}
