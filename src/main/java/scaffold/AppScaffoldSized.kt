/*
 * Frames a screen in a Material 3 scaffold whose top bar is a column of a large or regular app bar
 * plus an optional divider, with the footer in the bottom bar slot. The second overload turns a
 * back handler into an arrow icon button and passes it, with the title and content, to the base
 * scaffold.
 */
package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topbar.TopBarSize
import topbar.BackHandlerState

/**
 * A screen's frame with a top bar of the given [topBarSize] (the large one collapses as the
 * content scrolls), a divider under it unless [showDivider] is off, [content] below it and
 * [footer] under the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    topBarSize: TopBarSize,
    modifier: Modifier = Modifier,
    title: String? = null,
    showDivider: Boolean = true,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The scaffold's inner padding covers the whole top bar column, so the divider's height is
    // also kept clear above the content.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // Any size other than LARGE gets the regular bar, so a further TopBarSize value
                // would draw as the regular bar.
                if (topBarSize == TopBarSize.LARGE) {
                    LargeTopAppBar(
                        title = { if (title != null) Text(title) },
                        navigationIcon = { navigationIcon?.invoke() },
                        actions = actions,
                    )
                } else {
                    TopAppBar(
                        title = { if (title != null) Text(title) },
                        navigationIcon = { navigationIcon?.invoke() },
                        actions = actions,
                    )
                }
                // The divider sits in the top bar slot, directly under whichever bar was chosen;
                // showDivider is true by default.
                if (showDivider) HorizontalDivider()
            }
        },
        bottomBar = footer,
        snackbarHost = snackbarHost,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            content()
        }
    }
}

/** A screen's frame whose top bar shows a back icon that calls [navigation]'s action. */
@Composable
fun AppScaffold(
    navigation: BackHandlerState,
    modifier: Modifier = Modifier,
    title: String? = null,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // No topBarSize is passed, so this call resolves to the base AppScaffold, which draws a plain
    // TopAppBar with no divider and no footer.
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationIcon = {
            IconButton(onClick = navigation.onClick, enabled = navigation.enabled) {
                // The button's enabled flag and description come from the handler, so a disabled
                // handler still shows the arrow but ignores taps.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigation.contentDescription)
            }
        },
        snackbarHost = snackbarHost,
        content = content,
    )
}
