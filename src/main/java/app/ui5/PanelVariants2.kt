/*
 * Draws a full screen panel directly on a Material 3 Scaffold. Its top bar is chosen by the title
 * style and holds an optional back arrow and one optional icon action, with a divider beneath when
 * asked. The header is stacked over the content inside both the Scaffold's inner padding and the
 * panel insets. The isEnabled flag turns off the back button and the action button together.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.background.ScreenBackground
import app.ui.topbar.NavigationIcon
import app.ui.topbar.TopBarAction
import topbar.TitleStyle

/**
 * A screen panel with a top bar ([title] in [titleStyle], the [navigationIcon] back button and one
 * [action]), a [header] above the [content] (padded by [insets]) on the [background], a divider
 * under the top bar when [showDivider], and [bottomBar] below. The actions are off unless [isEnabled].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Panel(
    isEnabled: Boolean = true,
    title: String = "",
    showDivider: Boolean = false,
    titleStyle: TitleStyle = TitleStyle.INLINE,
    navigationIcon: NavigationIcon? = null,
    action: TopBarAction? = null,
    background: ScreenBackground = ScreenBackground.Primary,
    insets: InsetsProvider,
    header: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val navigation: @Composable () -> Unit = {
        if (navigationIcon != null) {
            // The back button is drawn only for a non-null navigationIcon, and it always uses the
            // auto-mirrored arrow, which flips in right-to-left layouts.
            IconButton(onClick = navigationIcon.onClick, enabled = isEnabled) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigationIcon.contentDescription)
            }
        }
    }
    val actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        val icon = action?.icon
        if (action != null && icon is Int) {
            // An action whose icon is not an Int resource id draws nothing, so the action slot
            // stays empty.
            IconButton(onClick = action.onClick, enabled = isEnabled) {
                Icon(painterResource(icon), contentDescription = null)
            }
        }
    }
    // The when covers each ScreenBackground value with no else branch, so a new value must be
    // given a theme colour here.
    val color = when (background) {
        ScreenBackground.Primary -> MaterialTheme.colorScheme.background
        ScreenBackground.Secondary -> MaterialTheme.colorScheme.surface
    }
    // The resolved insets are applied inside the Scaffold's inner padding, so the two add up
    // instead of one replacing the other.
    val padding = insets.resolveInsets(currentComposer)
    Scaffold(
        containerColor = color,
        topBar = {
            Column {
                // CENTRED and LARGE get their own bars, and every other title style, such as
                // INLINE, falls back to the plain TopAppBar.
                when (titleStyle) {
                    TitleStyle.CENTRED -> CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = navigation, actions = actions)
                    TitleStyle.LARGE -> LargeTopAppBar(title = { Text(title) }, navigationIcon = navigation, actions = actions)
                    else -> TopAppBar(title = { Text(title) }, navigationIcon = navigation, actions = actions)
                }
                // The divider sits inside the top bar slot, so it stays directly under the bar.
                if (showDivider) HorizontalDivider()
            }
        },
        bottomBar = bottomBar,
    ) { inner ->
        Column(Modifier.padding(inner).padding(padding)) {
            header()
            content()
        }
    }
}
