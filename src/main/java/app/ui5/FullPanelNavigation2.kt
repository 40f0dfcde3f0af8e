package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.topbar.NavigationIcon
import backgrounds.ScreenBackground
import navbar.NavigationAction
import topbar.ActionHandler
import topbar.TitleStyle

/**
 * A full panel titled [mainTitle] ([titleStyle] LARGE gives the large bar), with the back icon
 * [iconButtonRes], drawn on [background] inside [windowInsets], around [content].
 */
@Composable
fun FullPanel(
    titleStyle: TitleStyle,
    mainTitle: String?,
    iconButtonRes: NavigationIcon?,
    background: ScreenBackground,
    windowInsets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = if (titleStyle == TitleStyle.LARGE) topbar.TopBarType.LARGE else topbar.TopBarType.INLINE,
        title = mainTitle,
        navigationIcon = iconButtonRes?.let { icon -> { BackIconButton(icon) } },
        insets = windowInsets,
        content = content,
    )
}

/**
 * A full panel without a title, with the back icon [iconButtonRes] and the trailing
 * [trailingAction] (a close cross or a back arrow), inside [windowInsets], around [content]
 * (scrolling when [isScrollable]).
 */
@Composable
fun FullPanel(
    isScrollable: Boolean,
    iconButtonRes: NavigationIcon?,
    trailingAction: NavigationAction,
    windowInsets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = isScrollable,
        navigationIcon = iconButtonRes?.let { icon -> { BackIconButton(icon) } },
        actionHandler = ActionHandler(onClick = { trailingAction.onClick() }),
        insets = windowInsets,
        content = content,
    )
}

@Composable
private fun BackIconButton(icon: NavigationIcon) {
    IconButton(onClick = icon.onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = icon.contentDescription)
    }
}
