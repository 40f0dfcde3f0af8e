package auth.signin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController

/**
 * What the screens ask of the sign-in client factory under this name. So far: the snackbar
 * controller that a screen remembers for its messages (the screens pass it to AppSnackbarHost
 * and call showSnackbar/showSnackbarWithDefaults on it), and the panel that the sign-in sheets
 * draw their content on.
 */
object SignInClientFactory {
    /** The screen's snackbar controller, remembered across recompositions. */
    @Composable
    fun rememberSignInState(): SnackbarController = rememberSnackbarController()

    /**
     * The surface that a sign-in sheet's [content] stands on (app.about.ThemeWrapperLambda and
     * app.lambdas.SectionContent call it in its compiled form): the theme's surface colour, the
     * width of the screen.
     */
    @JvmStatic
    @Composable
    fun SignInPanel(content: Function2<Composer, Int, Any?>) {
        Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) { content(currentComposer, 0) }
    }
}
