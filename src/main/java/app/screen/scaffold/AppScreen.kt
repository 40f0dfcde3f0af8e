/*
 * Frames a screen with Material 3's Scaffold: a top bar whose layout TopBarType picks, an optional
 * navigation icon, action icons, a bottom bar and the content. AppScreen builds the navigation
 * icon once as a composable lambda and hands that same lambda to whichever bar the style picks.
 * The content sits inside the Scaffold's padding, so the bars never cover it.
 */
package app.screen.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.NavigationAction
import topbar.TopBarType

/**
 * A screen's frame: a top bar laid out as [headerStyle] says, with [title], the
 * [navigationAction]'s icon and [topBarActions]; [content] below it and [bottomBar] at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScreen(
    headerStyle: TopBarType,
    title: String,
    navigationAction: NavigationAction?,
    topBarActions: @Composable RowScope.() -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With a null navigationAction this lambda emits nothing, so the bar shows no navigation icon.
    val navigationIcon: @Composable () -> Unit = {
        if (navigationAction != null) {
            IconButton(onClick = navigationAction.onClick) {
                // isClose picks the close icon, otherwise the auto-mirrored back arrow, which
                // flips in right-to-left layouts; contentDescription is null, so the icon carries
                // no spoken label.
                Icon(
                    if (navigationAction.isClose) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            when (headerStyle) {
                // Each arm passes the same title, icon lambda and actions; only the bar composable
                // differs.
                TopBarType.INLINE -> TopAppBar(title = { Text(title) }, navigationIcon = navigationIcon, actions = topBarActions)
                TopBarType.CENTRED -> CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = navigationIcon, actions = topBarActions)
                TopBarType.LARGE -> LargeTopAppBar(title = { Text(title) }, navigationIcon = navigationIcon, actions = topBarActions)
            }
        },
        bottomBar = bottomBar,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The enclosing Box fills the screen and applies the Scaffold's inner padding, so the
            // content starts below the top bar and ends above the bottom bar.
            content()
        }
    }
}
