package scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.background.ScreenBackground
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * A screen's frame with the back icon of [navigationAction] (where given) in its top bar of style
 * [topBarStyle], [snackbarHost], [bottomBar] under [content], and a progress indicator in place
 * of the content while [isLoading]; [background] is the screen's background surface.
 */
@Composable
fun AppScaffold(
    isLoading: Boolean,
    @Suppress("UNUSED_PARAMETER") topBarStyle: TopBarType,
    navigationAction: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") background: ScreenBackground,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        navigationIcon = navigationAction?.let { action ->
            {
                IconButton(onClick = action.onClick, enabled = action.enabled) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = action.contentDescription)
                }
            }
        },
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        isLoading = isLoading,
        content = content,
    )
}
