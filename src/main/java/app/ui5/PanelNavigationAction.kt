@file:JvmName("PanelNavigationAction")

package app.ui5

import androidx.compose.runtime.Composable
import app.ui.topbar.NavigationIcon
import topbar.BackHandlerState

/**
 * [Panel] under [title] (none while it is null) with the back action [navigationAction], its
 * [content] padded by [insets] and [bottomBar] below.
 */
@Composable
fun Panel(
    title: String?,
    navigationAction: BackHandlerState,
    insets: InsetsProvider,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Panel(
        title = title.orEmpty(),
        navigationIcon = NavigationIcon(onClick = navigationAction.onClick, contentDescription = navigationAction.contentDescription),
        insets = insets,
        bottomBar = bottomBar,
        content = content,
    )
}
