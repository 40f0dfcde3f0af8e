/*
 * Puts a screen's content in the base scaffold under the screen's own top bar, inside a vertical
 * scroll container unless scrolling is turned off (on by default).
 */
@file:JvmName("AppScaffoldNav")

package scaffold

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * [AppScaffold] of a screen of [navController]'s graph with a whole [topBar]; [content] scrolls
 * when [scrollable].
 */
@Composable
fun AppScaffold(
    navController: NavController,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
) {
    AppScaffold(modifier = modifier, topBar = topBar) {
        if (scrollable) {
            // The scroll state is remembered, so the scroll position survives recomposition; the
            // box is only as large as the content.
            Box(Modifier.verticalScroll(rememberScrollState())) { content() }
        } else {
            content()
        }
    }
}
