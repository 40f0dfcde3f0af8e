package screen

import androidx.compose.runtime.Composable
import app.ui5.FullPanel
import styles.ScreenStyle
import topbar.BackHandlerState
import topbar.TitleAlignment
import topbar.TopBarType

/**
 * A screen under a top bar with [title] (centred when [titleAlignment] is CENTRED) led by
 * [navigation]; [content] fills it and [bottomBar] stands below. [style] is the screen's look.
 */
@Composable
fun ScreenScaffold(
    titleAlignment: TitleAlignment? = null,
    title: String? = null,
    navigation: BackHandlerState? = null,
    style: ScreenStyle? = null,
    content: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
) {
    FullPanel(
        topBarType = if (titleAlignment == TitleAlignment.CENTRED) TopBarType.CENTRED else TopBarType.INLINE,
        title = title,
        backHandlerState = navigation,
        bottomBar = bottomBar,
        content = content,
    )
}
