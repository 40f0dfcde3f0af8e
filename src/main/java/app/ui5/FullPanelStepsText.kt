package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting
import topbar.TopBarType

/**
 * The full panel in the form the filter guides call it: its title bar in [titleMode] showing
 * [stepsText] (the step counter or the guide's call to action), drawn on [background].
 */
@Composable
fun FullPanel(
    scrollable: Boolean,
    titleMode: TitleMode,
    stepsText: String,
    navigationIcon: (@Composable () -> Unit)?,
    snackbarHost: @Composable () -> Unit = {},
    background: PowerModeSetting,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = scrollable,
        topBarType = when (titleMode) {
            TitleMode.INLINE -> TopBarType.INLINE
        },
        title = stepsText,
        navigationIcon = navigationIcon,
        snackbarHost = snackbarHost,
        powerMode = background,
        insets = insets,
        content = content,
    )
}
