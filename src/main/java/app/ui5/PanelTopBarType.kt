/*
 * Maps a TopBarType onto the TitleStyle-based Panel. A null title becomes an empty string, the
 * back handler state becomes a navigation icon, and the content is wrapped in a column that
 * scrolls only when isScrollable is set.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.topbar.NavigationIcon
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType

/**
 * A panel titled [title], laid out as [topBarType] asks, closed by [navigationAction], with the
 * [content] padded by [insets] (scrolling when [isScrollable]).
 */
@Composable
fun Panel(
    isScrollable: Boolean,
    topBarType: TopBarType,
    title: String?,
    navigationAction: BackHandlerState,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    Panel(
        title = title.orEmpty(),
        titleStyle = when (topBarType) {
            // Each top bar type maps to the title style of the same name. The when has no else
            // branch, so a new TopBarType value will not compile here until it is mapped.
            TopBarType.INLINE -> TitleStyle.INLINE
            TopBarType.CENTRED -> TitleStyle.CENTRED
            TopBarType.LARGE -> TitleStyle.LARGE
        },
        navigationIcon = NavigationIcon(onClick = navigationAction.onClick, contentDescription = navigationAction.contentDescription),
        insets = insets,
        content = {
            Column(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) { content() }
        },
    )
}
