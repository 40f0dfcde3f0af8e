package scaffold

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import backgrounds.ScreenBackground

/** How a screen's top bar behaves while its content scrolls: it stays in place. */
object ScrollBehavior

/**
 * A screen titled [title] with [navigationIcon], drawn on [background]; the top bar behaves as
 * [scrollBehavior] says; [bottomBar] under [content].
 */
@Composable
fun AppScaffold(
    title: String?,
    navigationIcon: (@Composable () -> Unit)?,
    background: ScreenBackground,
    scrollBehavior: ScrollBehavior,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = Modifier.background(background.color()),
        title = title,
        navigationIcon = navigationIcon,
        bottomBar = bottomBar,
        content = content,
    )
}
