package app.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/** The back action of a screen's top bar, calling [onBack] (which also takes the system back). */
@Composable
fun rememberBackTopBar(onBack: () -> Boolean): BackHandlerState =
    remember(onBack) { BackHandlerState(onClick = { onBack() }) }
