package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navbar.NavigationButton
import app.ui.container.ContainerBackground
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType

/**
 * A panel in the form the location screens call it: a top bar in [titleStyle] under [title] with
 * the back [navigationButton], drawn on [background], padded by [insets], with [bottomBar] under
 * [content].
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    titleStyle: TitleStyle,
    title: String?,
    navigationButton: NavigationButton,
    snackbarHost: @Composable () -> Unit = {},
    background: ContainerBackground,
    insets: InsetsProvider,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.background(background.color)) {
        FullPanel(
            modifier = modifier,
            topBarType = when (titleStyle) {
                TitleStyle.LARGE, TitleStyle.SCREEN -> TopBarType.LARGE
                TitleStyle.CENTRED -> TopBarType.CENTRED
                TitleStyle.INLINE -> TopBarType.INLINE
            },
            title = title,
            backHandlerState = BackHandlerState(onClick = navigationButton.onClick, contentDescription = navigationButton.contentDescription),
            snackbarHost = snackbarHost,
            insets = insets,
            bottomBar = bottomBar,
            content = content,
        )
    }
}
