package app.ui5

import androidx.compose.runtime.Composable
import topbar.NavigationIcon

/** The back icon of a panel's top bar; a tap calls the latest [onBack]. */
@Composable
fun rememberNavigationIcon(onBack: () -> Any?): NavigationIcon =
    navicons.rememberNavigationIcon(false) { onBack() }

/** The plain look of a panel: the panel's own background and bar, with nothing added. */
object PlainPanelStyle
