package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.display.mode.DisplayColors
import app.panel.PanelAction
import app.panel.PanelStyle
import topbar.BackHandlerState

/**
 * The full panel drawn over the app in [colors] (the overlay colour, then its ray brush; text in
 * the text colour): [closeAction] closes it, [style] says whether its body scrolls.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    closeAction: PanelAction,
    snackbarHost: @Composable () -> Unit = {},
    colors: DisplayColors,
    style: PanelStyle,
    content: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
) {
    val background = Modifier.background(colors.overlayColor)
    Box(modifier = colors.rayColor?.let { background.background(it) } ?: background) {
        CompositionLocalProvider(LocalContentColor provides colors.textColor) {
            FullPanel(
                modifier = modifier,
                isScrollable = style.scrollable,
                onClose = closeAction.onClick,
                snackbarHost = snackbarHost,
                bottomBar = bottomBar,
                content = content,
            )
        }
    }
}

/** The full panel titled [title] whose back button runs [navigationAction]. */
@Composable
fun FullPanel(
    title: String?,
    navigationAction: PanelAction,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
) {
    FullPanel(
        title = title,
        backHandlerState = BackHandlerState(onClick = navigationAction.onClick, contentDescription = navigationAction.contentDescription),
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}
