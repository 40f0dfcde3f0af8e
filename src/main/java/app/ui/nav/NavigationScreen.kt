package app.ui.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ui.nav.model.NavigationAction
import app.ui5.FullPanel
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType
import topbarstyle.TopBarStyle

/** The padding of a screen's content, as the screen scaffolds take it. */
class ScreenPadding(val padding: PaddingValues) : PaddingValues by padding

/**
 * A screen with a top bar: [title] in [titleStyle] (large where [topBarStyle] says so), the
 * [navigationAction] as its back, and [content] below.
 */
@Composable
fun NavigationScreen(
    titleStyle: TitleStyle = TitleStyle.INLINE,
    title: String?,
    navigationAction: NavigationAction? = null,
    topBarStyle: TopBarStyle,
    content: @Composable () -> Unit,
) {
    val topBarType = when {
        topBarStyle.large || titleStyle == TitleStyle.LARGE -> TopBarType.LARGE
        titleStyle == TitleStyle.CENTRED -> TopBarType.CENTRED
        else -> TopBarType.INLINE
    }
    FullPanel(
        topBarType = topBarType,
        title = title,
        backHandlerState = navigationAction?.let { BackHandlerState(it.id, it.onClick, it.contentDescription) },
        content = content,
    )
}
