package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's frame with a [topBar] of the screen's own, [content] below it (scrolling when
 * [scrollable]) and [bottomBar] at the bottom.
 */
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    scrollable: Boolean,
    bottomBar: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
    ) { padding ->
        val inner = Modifier.fillMaxSize().padding(padding)
        Box(if (scrollable) inner.verticalScroll(rememberScrollState()) else inner) {
            content()
        }
    }
}
