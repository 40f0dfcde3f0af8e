package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui11.composeInline

/** The help destination, in the form in which the written-out destination bodies call it. */
object HelpScreens {
    /** The help screen: a close button that runs [onClose], and its snackbars. */
    fun HelpScreen(navController: NavHostController, snackbarHostState: SnackbarHostState, onClose: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Column {
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
                SnackbarHost(snackbarHostState)
            }
        }
    }
}
