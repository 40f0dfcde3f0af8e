package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A panel's top bar: a close icon instead of the back arrow when [showClose]; the icon calls [onBack]. */
class TopBarConfig(val showClose: Boolean, val onBack: () -> Unit)

/** The top bar of a panel, kept while [showClose] and [onBack] stay the same. */
@Composable
fun rememberTopBar(showClose: Boolean, onBack: () -> Unit): TopBarConfig =
    remember(showClose, onBack) { TopBarConfig(showClose, onBack) }
