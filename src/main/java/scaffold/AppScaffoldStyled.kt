package scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.BackHandlerState

/**
 * A screen's frame with [title] and the back icon of [navigationAction] (where given) in its top
 * bar, [snackbarHost], [bottomBar] under [content]; [style] is the frame's look.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationAction: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    style: Any?,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationIcon = navigationAction?.let { action ->
            {
                IconButton(onClick = action.onClick, enabled = action.enabled) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = action.contentDescription)
                }
            }
        },
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}
