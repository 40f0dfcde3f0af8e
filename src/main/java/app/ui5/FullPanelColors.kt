package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import panelstyle.PanelColors
import topbar.BackHandlerState

/**
 * The full panel in the form the feed survey screen calls it: [navigation] as its back action,
 * [snackbarHost], drawn in [colors] (background, then its brush), [system] as its insets, [top]
 * as its body and [bottom] as its bottom bar.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    navigation: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    colors: PanelColors,
    system: InsetsProvider = DefaultInsets.INSTANCE,
    top: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
) {
    val background = Modifier.background(colors.backgroundColor)
    Box(modifier = colors.brush?.let { background.background(it) } ?: background) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            FullPanel(
                modifier = modifier,
                backHandlerState = navigation,
                snackbarHost = snackbarHost,
                insets = system,
                bottomBar = { CompositionLocalProvider(LocalContentColor provides colors.contentColor) { bottom() } },
                content = { CompositionLocalProvider(LocalContentColor provides colors.contentColor) { top() } },
            )
        }
    }
}
