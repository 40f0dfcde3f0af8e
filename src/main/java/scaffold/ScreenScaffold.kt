package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.FullPanel
import topbar.ActionHandler
import topbar.BackHandlerState

/** What the screen's content gets as its padding: the frame has already padded it. */
private val NoPadding = PaddingValues(0.dp)

/**
 * A screen's frame ([FullPanel]): a top bar with [title], a back icon from [navigationAction]
 * (which also takes the system back) and a close icon from [closeAction]; below it [content],
 * scrolling when [scrollable] and replaced by a progress indicator while [isLoading]; [bottomBar]
 * and [snackbarHost] at the bottom. The content is laid out inside the frame's padding already,
 * so the padding it is handed adds nothing.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    scrollable: Boolean = false,
    title: String? = null,
    navigationAction: BackHandlerState? = null,
    closeAction: ActionHandler? = null,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = scrollable,
        isLoading = isLoading,
        title = title,
        backHandlerState = navigationAction,
        actionHandler = closeAction,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = { content(NoPadding) },
    )
}
