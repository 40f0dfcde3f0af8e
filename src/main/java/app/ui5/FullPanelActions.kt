package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import panelstyle.PanelStyle
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the form the location screens call it: a top bar of [topBarType] under [title]
 * with the back action [navigation] and the [actions] row above the content, laid out in [style]
 * (scrolling where [scrollable] or the style scrolls), padded by [insets].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    scrollable: Boolean,
    topBarType: TopBarType,
    title: String?,
    navigation: BackHandlerState,
    actions: @Composable () -> Unit,
    style: PanelStyle,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = scrollable || style.scrollable,
        topBarType = topBarType,
        title = title,
        backHandlerState = navigation,
        insets = insets,
        header = actions,
        content = content,
    )
}
