package topbar

import androidx.compose.runtime.Composable
import navigation.backNavigationIcon

/** The back arrow of a top bar, running [onClick]. */
fun BackNavigationIcon(onClick: () -> Unit): @Composable () -> Unit = backNavigationIcon(onClick)
