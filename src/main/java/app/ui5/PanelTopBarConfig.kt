package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.TopBarConfig
import app.ui.topbar.NavigationIcon
import app.ui.topbar.TopBarAction

/**
 * [Panel] for callers that give a [topBar] (a back arrow, or a close icon when it asks for one,
 * both calling its onBack), the [insets] of the content and a [footer] below the [content].
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    title: String?,
    topBar: TopBarConfig,
    insets: InsetsProvider,
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        Panel(
            title = title.orEmpty(),
            navigationIcon = if (topBar.showClose) null else NavigationIcon(onClick = topBar.onBack),
            action = if (topBar.showClose) TopBarAction(android.R.drawable.ic_menu_close_clear_cancel, topBar.onBack) else null,
            insets = insets,
            bottomBar = footer,
            content = content,
        )
    }
}
