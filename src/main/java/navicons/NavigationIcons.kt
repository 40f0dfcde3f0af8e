package navicons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import topbar.NavigationIcon

/** The back (or, when [isClose], close) icon of a top bar; a tap calls the latest [onClick]. */
@Composable
fun rememberNavigationIcon(isClose: Boolean, onClick: () -> Unit): NavigationIcon {
    val current = rememberUpdatedState(onClick)
    return remember(isClose) { NavigationIcon(if (isClose) 1 else 0, { current.value() }, "TopNavBar back button") }
}
