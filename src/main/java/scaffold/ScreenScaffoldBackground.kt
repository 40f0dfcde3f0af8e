package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType

/** A screen titled [title] on [background], [navigationAction] as its back button, with a [bottomBar] under [content]. */
@Composable
fun ScreenScaffold(
    title: String,
    navigationAction: BackHandlerState?,
    background: ScreenBackground,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.background(background.color())) {
        app.ui5.FullPanel(
            title = title,
            backHandlerState = navigationAction,
            bottomBar = bottomBar,
            content = content,
        )
    }
}

/**
 * A screen on [background] whose top bar shows [title] in [titleStyle] and the [closeAction];
 * [isFullScreen]: its body does not scroll; [hasElevation] is kept for the callers (the bar is
 * flat either way).
 */
@Composable
fun ScreenScaffold(
    isFullScreen: Boolean,
    hasElevation: Boolean,
    titleStyle: TitleStyle,
    title: String,
    closeAction: ActionHandler?,
    snackbarHost: @Composable () -> Unit = {},
    background: ScreenBackground,
    composableContent: @Composable () -> Unit,
) {
    Box(modifier = Modifier.background(background.color())) {
        app.ui5.FullPanel(
            isScrollable = !isFullScreen,
            topBarType = when (titleStyle) {
                TitleStyle.CENTRED -> TopBarType.CENTRED
                TitleStyle.LARGE, TitleStyle.SCREEN -> TopBarType.LARGE
                else -> TopBarType.INLINE
            },
            title = title,
            actionHandler = closeAction,
            snackbarHost = snackbarHost,
            content = composableContent,
        )
    }
}
