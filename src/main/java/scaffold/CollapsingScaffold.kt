package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import navbar.BackAction
import navbar.MeatballAction
import topbar.BackHandlerState
import topbar.TopBarType

/** How a collapsing top bar scrolls: pinned, it stays in place while the content scrolls. */
object PinnedTopBarBehavior

/**
 * A screen with a top bar of [topBarType] under [title], its back action ([navigationAction]) and
 * its menu button ([menuAction]), the [header] above the [content]; [colors] and [scrollBehavior]
 * are the bar's (the theme's colours, pinned).
 */
@Composable
fun CollapsingScaffold(
    topBarType: TopBarType,
    title: String?,
    navigationAction: BackAction,
    menuAction: MeatballAction,
    colors: Any?,
    scrollBehavior: Any?,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        topBarType = topBarType,
        title = title,
        backHandlerState = BackHandlerState(onClick = navigationAction.onClick),
        header = {
            Column {
                IconButton(
                    onClick = menuAction.onClick,
                    enabled = menuAction.isEnabled,
                    modifier = Modifier.testTag(menuAction.testTag),
                ) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                header()
            }
        },
        content = content,
    )
}
