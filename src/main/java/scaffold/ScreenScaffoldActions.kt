package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.CloseAction
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.ToolbarColors
import topbaractions.BackAction

/**
 * [ScreenScaffold] for callers that give the back and close buttons as [BackAction] and
 * [CloseAction] and name the toolbar's colours ([toolbarColors]; null for the theme's) and the
 * scaffold's style ([scaffoldStyle]; [DefaultScaffoldStyle] is the only one).
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    navigationAction: BackAction?,
    closeAction: CloseAction?,
    toolbarColors: ToolbarColors?,
    scaffoldStyle: DefaultScaffoldStyle = DefaultScaffoldStyle,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(
        modifier = modifier,
        scrollable = scrollable,
        navigationAction = navigationAction?.let { BackHandlerState(onClick = it.onClick) },
        closeAction = closeAction?.let { ActionHandler(onClick = it.onClick) },
        bottomBar = bottomBar,
        content = { content() },
    )
}
