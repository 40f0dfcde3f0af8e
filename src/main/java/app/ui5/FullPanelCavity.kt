package app.ui5

import androidx.compose.runtime.Composable
import app.toolbar.TopBarState
import app.topbar.TopBarAction2
import panelstyle.PanelStyle
import topbar.ActionHandler
import topbar.BackHandlerState

/**
 * The panel of an oven cavity: a top bar with [title], the back action of [topBarState] and the
 * settings action of [topBarAction] (when enabled); [favoritesSection] as the body (scrolling as
 * [panelStyle] says), [header] at the bottom, [snackbarHost] above it, padded by
 * [placeholderContent]; [onRetry] shows a progress indicator in place of the body.
 */
@Composable
fun FullPanel(
    onRetry: Boolean,
    title: String?,
    topBarState: TopBarState,
    topBarAction: TopBarAction2,
    snackbarHost: @Composable () -> Unit,
    panelStyle: PanelStyle,
    placeholderContent: InsetsProvider,
    header: @Composable () -> Unit,
    favoritesSection: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = panelStyle.scrollable,
        isLoading = onRetry,
        title = title,
        backHandlerState = BackHandlerState(topBarState.onBackClick, "TopNavBar back button"),
        actionHandler = if (topBarAction.enabled) ActionHandler(topBarAction.onClick) else null,
        snackbarHost = snackbarHost,
        insets = placeholderContent,
        bottomBar = header,
        content = favoritesSection,
    )
}
