package app.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import scaffold.AppScaffold
import topbar.BackHandlerState

/**
 * A sheet screen's frame: [title] and the back icon of [navigation] in its top bar, [snackbarHost],
 * [bottomBar] under [content], [style] the frame's look; while [isLoading] a progress indicator
 * lies over the content.
 */
@Composable
fun SheetPanel(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String? = null,
    navigation: BackHandlerState? = null,
    snackbarHost: @Composable () -> Unit = {},
    style: Any? = null,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationAction = navigation,
        snackbarHost = snackbarHost,
        style = style,
        bottomBar = bottomBar,
    ) {
        Box(Modifier.fillMaxSize()) {
            content()
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
