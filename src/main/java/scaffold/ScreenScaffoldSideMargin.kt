package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.FullPanel
import topbar.BackHandlerState
import topbar.TitleMode
import topbar.TopBarType
import topbarstyle.DefaultTopBarStyle
import topbarstyle.TopBarStyle

/**
 * [ScreenScaffold] in the form the location screens call it: a top bar with [title] (large where
 * [topBarStyle] asks for it; [exploreState] INLINE keeps the title in the bar) and the back action
 * [navigationAction], [snackbarHost] at the bottom, and [content] with the screen's side margins
 * where [sideMargin]. [scaffoldStyle] is the default one, the only style there is.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    sideMargin: Boolean = true,
    exploreState: TitleMode = TitleMode.INLINE,
    title: String?,
    navigationAction: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    topBarStyle: TopBarStyle = DefaultTopBarStyle,
    @Suppress("UNUSED_PARAMETER") scaffoldStyle: DefaultScaffoldStyle = DefaultScaffoldStyle,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        topBarType = if (topBarStyle.large && exploreState != TitleMode.INLINE) TopBarType.LARGE else TopBarType.INLINE,
        title = title,
        backHandlerState = navigationAction,
        snackbarHost = snackbarHost,
        content = {
            Box(modifier = Modifier.padding(horizontal = if (sideMargin) 16.dp else 0.dp)) { content() }
        },
    )
}
