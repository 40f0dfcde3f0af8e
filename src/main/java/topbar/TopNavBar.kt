package topbar

import androidx.compose.runtime.Composable
import app.panel.PanelStyle
import app.ui5.InsetsProvider

/**
 * A screen with a top bar of [type] under [title] with the [navigationIcon], laid out in [panel]
 * and padded by [insets], over [content].
 */
@Composable
fun TopNavBar(
    showShadow: Boolean,
    type: TopBarType,
    title: String,
    navigationIcon: (@Composable () -> Unit)?,
    panel: PanelStyle,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        isScrollable = panel.scrollable,
        topBarType = type,
        title = title,
        navigationIcon = navigationIcon,
        insets = insets,
        content = content,
    )
}
