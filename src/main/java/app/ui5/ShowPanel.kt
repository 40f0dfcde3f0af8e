package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType

/**
 * A full panel under the parameter names of the device location screen: its top bar lays out
 * [title] by [titleStyle] with the back action [navigationAction]; it is drawn in [colors] and
 * padded by [insets]; [content] is replaced by a progress indicator while [isLoading];
 * [bottomBar] and [snackbarHost] sit at the bottom.
 */
@Composable
fun showPanel(
    isLoading: Boolean = false,
    titleStyle: TitleStyle = TitleStyle.INLINE,
    title: String? = null,
    navigationAction: BackHandlerState? = null,
    snackbarHost: @Composable () -> Unit = {},
    colors: PowerModeSetting = LowPowerMode.INSTANCE,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isLoading = isLoading,
        topBarType = when (titleStyle) {
            TitleStyle.INLINE -> TopBarType.INLINE
            TitleStyle.CENTRED -> TopBarType.CENTRED
            TitleStyle.SCREEN, TitleStyle.LARGE -> TopBarType.LARGE
        },
        title = title,
        backHandlerState = navigationAction,
        snackbarHost = snackbarHost,
        powerMode = colors,
        insets = insets,
        bottomBar = bottomBar,
        content = content,
    )
}
