package app.ui5

import androidx.compose.runtime.Composable
import app.panel.PanelStyle
import panels.ClosePanelAction

/**
 * [FullPanel] in the form the tutorial sheets call it: [title] in the top bar with the close
 * button of [onClose], [content] laid out as [style] says (scrolling when it scrolls), and
 * [footer] below it.
 */
@Composable
fun FullPanel(
    title: String?,
    onClose: ClosePanelAction,
    style: PanelStyle,
    content: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    FullPanel(
        isScrollable = style.scrollable,
        title = title,
        onClose = onClose.onClose,
        content = content,
        footer = footer,
    )
}
