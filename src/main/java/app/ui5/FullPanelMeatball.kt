/*
 * Builds a full-screen Material 3 scaffold whose top bar, colours and content padding come from
 * the arguments. Colours and insets are read first, through the current composer, from the
 * power-mode setting and the insets provider. The title, back button and badged overflow button
 * are each built once and handed to whichever of the three bars scrollBehavior picks. The back
 * icon and the system back share backAction's onClick and enabled flag, so disabling it turns off
 * both. Only the large bar is wired to the content's scrolling.
 */
package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState
import topbar.MeatballButton
import topbar.TopBarType

/**
 * A full-screen panel with a meatball menu (the A5/A7 purifier's expanded view): a top bar laid out
 * by [scrollBehavior] with [title], the back icon of [backAction] (which also takes the system
 * back) and the [actions] button (with its dot); [composedExpandedView] gets the padding of the
 * bars and sits inside [contentWindowInsets], on the background of [background], over [bottomBar].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullPanel(
    scrollBehavior: TopBarType,
    title: String,
    backAction: BackHandlerState,
    actions: MeatballButton,
    background: PowerModeSetting,
    contentWindowInsets: InsetsProvider,
    bottomBar: @Composable () -> Unit,
    composedExpandedView: @Composable (PaddingValues) -> Unit,
) {
    // When enabled is false, this handler is skipped and the system back goes to the next handler
    // in the dispatcher.
    BackHandler(enabled = backAction.enabled) { backAction.onClick() }
    // The ULong goes straight into Color's packed value, so the setting's number must already be
    // in Compose's colour packing.
    val backgroundColor = Color(background.getBackgroundColor(currentComposer).toULong())
    val foreground = Color(background.getForegroundColor(currentComposer).toULong())
    // These insets pad the Box around the content on top of the scaffold's own bar padding.
    val insets = contentWindowInsets.resolveInsets(currentComposer)
    // Only the large bar collapses while the content scrolls.
    val collapse = if (scrollBehavior == TopBarType.LARGE) TopAppBarDefaults.exitUntilCollapsedScrollBehavior() else null
    // Scrolled and resting containers share one colour, so the bar keeps its colour when content
    // scrolls under it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        scrolledContainerColor = backgroundColor,
        navigationIconContentColor = foreground,
        titleContentColor = foreground,
        actionIconContentColor = foreground,
    )
    val titleText: @Composable () -> Unit = { Text(title) }
    val navigation: @Composable () -> Unit = {
        IconButton(onClick = backAction.onClick, enabled = backAction.enabled) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = backAction.contentDescription)
        }
    }
    val meatball: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        IconButton(onClick = actions.onClick) {
            // With showDot false, the badge slot stays empty and no dot is drawn.
            BadgedBox(badge = { if (actions.showDot) Badge() }) {
                Icon(Icons.Filled.MoreVert, contentDescription = actions.contentDescription)
            }
        }
    }
    // Without nestedScroll, scroll events never reach the collapse behaviour and the large bar
    // stays expanded.
    Scaffold(
        modifier = if (collapse != null) Modifier.nestedScroll(collapse.nestedScrollConnection) else Modifier,
        topBar = {
            when (scrollBehavior) {
                TopBarType.INLINE -> TopAppBar(titleText, navigationIcon = navigation, actions = meatball, colors = colors)
                TopBarType.CENTRED -> CenterAlignedTopAppBar(titleText, navigationIcon = navigation, actions = meatball, colors = colors)
                // collapse is non-null only in this branch, because it was built under the same
                // LARGE check.
                TopBarType.LARGE -> LargeTopAppBar(
                    titleText, navigationIcon = navigation, actions = meatball, colors = colors, scrollBehavior = collapse,
                )
            }
        },
        bottomBar = bottomBar,
        containerColor = backgroundColor,
        contentColor = foreground,
    ) { scaffoldPadding ->
        Box(Modifier.fillMaxSize().padding(insets)) { composedExpandedView(scaffoldPadding) }
    }
}
