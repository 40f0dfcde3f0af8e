/*
 * Builds a panel's Material 3 top bar. The title, navigation and action slots and the colours are
 * prepared once, and the style then chooses one of three bar composables. Each of the three gets
 * the same slots, colours and scroll behaviour, so only the layout differs between styles. The
 * colours come from the power mode setting, read in the current composition.
 */
package app.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import app.display.mode.PowerModeSetting
import app.toolbar.NavigationAction
import app.toolbar.ToolbarActions
import topbar.TopBarType

/**
 * The header of a panel in the given [style]: [title], a back arrow when [navigation] is a
 * [BackNavigation], and [actions] at the end, on the panel's [background] colour. A LARGE header
 * collapses with [scrollBehavior].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PanelHeader(
    style: TopBarType,
    title: String?,
    navigation: NavigationAction?,
    actions: ToolbarActions?,
    background: PowerModeSetting,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    // A null title leaves the slot empty rather than drawing blank text.
    val titleContent: @Composable () -> Unit = { if (title != null) Text(title) }
    // A navigation action other than BackNavigation, or a null one, leaves the icon slot empty.
    val navigationIcon: @Composable () -> Unit = {
        if (navigation is BackNavigation) {
            IconButton(onClick = navigation.onBack) {
                // The description is what screen readers announce for the arrow; null leaves it
                // unlabelled.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigation.contentDescription)
            }
        }
    }
    // With no actions the trailing slot draws nothing; otherwise the toolbar's content runs in the
    // bar's row scope.
    val actionsContent: @Composable RowScope.() -> Unit = { actions?.content?.invoke(this) }
    // The setting yields a packed colour value; toULong keeps its bits exactly as Compose's Color
    // stores them.
    val containerColor = Color(background.getBackgroundColor(currentComposer).toULong())
    val contentColor = Color(background.getForegroundColor(currentComposer).toULong())
    // The scrolled colour equals the resting one, so the bar keeps its colour when content scrolls
    // beneath it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    )
    when (style) {
        // INLINE places the title at the start, next to the back arrow.
        TopBarType.INLINE -> TopAppBar(
            title = titleContent,
            navigationIcon = navigationIcon,
            actions = actionsContent,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
        // CENTRED centres the title between the navigation icon and the actions.
        TopBarType.CENTRED -> CenterAlignedTopAppBar(
            title = titleContent,
            navigationIcon = navigationIcon,
            actions = actionsContent,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
        // With a null scrollBehavior the large bar stays expanded.
        TopBarType.LARGE -> LargeTopAppBar(
            title = titleContent,
            navigationIcon = navigationIcon,
            actions = actionsContent,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }
}
