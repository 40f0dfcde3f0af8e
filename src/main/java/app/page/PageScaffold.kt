package app.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import navigation.backNavigationIcon
import scaffold.AppScaffold
import topbar.TitleStyle

/** How a page lays out its content. */
enum class ContentLayout {
    Fixed,
    Scrollable,
}

/** Content that scrolls. */
val ScrollableContent: ContentLayout get() = ContentLayout.Scrollable

/** The navigation icon of a page, with its accessibility text. */
class PageNavigation(val onClick: () -> Unit, val contentDescription: String?)

/** The back arrow of a page, running [onClick]. */
fun backNavigation(onClick: () -> Unit, contentDescription: String? = null): PageNavigation =
    PageNavigation(onClick, contentDescription)

/** A page: [title] in the top bar with [navigation], [content] laid out by [contentLayout], and [bottomBar] below. */
@Composable
fun PageScaffold(
    title: String?,
    navigation: PageNavigation? = null,
    headerStyle: TitleStyle = TitleStyle.INLINE,
    contentLayout: ContentLayout = ContentLayout.Fixed,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
) {
    AppScaffold(
        title = title,
        navigationIcon = navigation?.let { backNavigationIcon(it.onClick) },
        bottomBar = bottomBar,
        content = {
            val modifier = if (contentLayout == ContentLayout.Scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(modifier = modifier) { content() }
        },
    )
}
