package sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.ui11.composeInline

/** The redirect of a destination whose item has a stored record, in the form the written-out bodies call it. */
object RedirectScreens {
    /** Leaves the destination once (back to the screen that opened it). */
    fun Redirect(navController: NavHostController, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            LaunchedEffect(navController) { navController.popBackStack() }
        }
    }
}
