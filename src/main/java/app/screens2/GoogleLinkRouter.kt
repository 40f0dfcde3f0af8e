package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.animation.LogLevel2
import app.navigation9.PlainDestination
import app.ui11.composeInline
import googlelink.GoogleLinkScope

/**
 * The Google account link route in the compiled form in which Java calls it
 * (app.compose3.ComposeLambdaDispatcher kind 15: the link scope, the snackbar host, the message
 * level, then the Composer and its changed flags). No file gives its content, so it is the
 * plainest destination (its title key) over the route's snackbar host.
 */
object GoogleLinkRouter {
    @JvmStatic
    fun RouteLink(
        @Suppress("UNUSED_PARAMETER") scope: GoogleLinkScope,
        hostState: SnackbarHostState,
        @Suppress("UNUSED_PARAMETER") messageLevel: LogLevel2,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) {
        Column {
            PlainDestination("RouteLink", null)
            SnackbarHost(hostState)
        }
    }
}
