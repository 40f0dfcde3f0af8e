/*
 * Turns a header object into the arguments of the title-and-icon Panel: a null title becomes
 * empty, navBack becomes the navigation icon, and the trailing action is kept only when its
 * isClose flag is set, drawn with the platform close icon. The body sits in a column that scrolls
 * only when the style says so.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.panel.PanelStyle
import app.panel.header.PanelAction
import app.panel.header.PanelHeader
import app.ui.topbar.NavigationIcon
import app.ui.topbar.TopBarAction

/**
 * [Panel] for callers that give a [topBar] header (title and back), a trailing [action], the
 * [snackbarHost], the [style] and the [footer] below the [body].
 */
@Composable
fun Panel(
    topBar: PanelHeader,
    action: PanelAction? = null,
    snackbarHost: @Composable () -> Unit = {},
    style: PanelStyle = PanelStyle.Default,
    footer: @Composable () -> Unit = {},
    body: @Composable () -> Unit,
) {
    Panel(
        title = topBar.title.orEmpty(),
        navigationIcon = NavigationIcon(onClick = topBar.navBack),
        action = action?.takeIf { it.isClose }?.let { TopBarAction(android.R.drawable.ic_menu_close_clear_cancel, it.onClick) },
        insets = DefaultInsets.INSTANCE,
        bottomBar = {
            Column {
                // Snackbars are drawn above the footer, because the column stacks its children
                // from top to bottom.
                snackbarHost()
                footer()
            }
        },
        content = {
            Column(if (style.scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) { body() }
        },
    )
}
