package scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.FullPanel
import appbar.NavigationIcon
import appbar.TopBarAction
import navigation.backNavigationIcon
import toolbar.BackNavigationIcon
import toolbar.IconAction
import topbar.ActionHandler

/**
 * A screen's frame ([FullPanel]) with its top bar given as slots: [title], the [navigationIcon]
 * (a back arrow, or none) and the trailing [action] (an icon button, or none); the system back runs
 * [onBack] whatever the icon; [content] below, replaced by a progress indicator while [isLoading].
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String? = null,
    navigationIcon: NavigationIcon,
    action: TopBarAction,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    BackHandler { onBack() }
    FullPanel(
        modifier = modifier,
        isLoading = isLoading,
        title = title,
        navigationIcon = (navigationIcon as? BackNavigationIcon)?.let { backNavigationIcon(it.onClick) },
        actionHandler = (action as? IconAction)?.let { ActionHandler(it.onClick) },
        content = content,
    )
}
