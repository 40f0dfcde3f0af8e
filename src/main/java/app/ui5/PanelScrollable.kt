package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.background.ScreenBackground
import app.navigation.CloseAction
import app.ui.topbar.NavigationIcon
import app.ui.topbar.TopBarAction
import panelstyle.DefaultPanelStyle
import panelstyle.PanelStyle

/**
 * [Panel] for callers that give a [navigationIcon], a close [action] and a [footer]: the content
 * scrolls when [scrollable] and the [style] allows it; the close button draws the close icon.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    scrollable: Boolean,
    navigationIcon: NavigationIcon? = null,
    action: CloseAction? = null,
    background: ScreenBackground = ScreenBackground.Primary,
    style: PanelStyle = DefaultPanelStyle,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit = {},
) {
    Panel(
        navigationIcon = navigationIcon,
        action = action?.let { TopBarAction(android.R.drawable.ic_menu_close_clear_cancel, it.onClick) },
        background = background,
        insets = DefaultInsets.INSTANCE,
        bottomBar = footer,
        content = {
            val scrolls = scrollable && style.scrollable
            Column(if (scrolls) modifier.verticalScroll(rememberScrollState()) else modifier) { content() }
        },
    )
}
