package app.ui11

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

/**
 * A screen of [navController]'s graph with the screen's own [topBar] (on [topBarColor] where it
 * is a colour) and [content] below it.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    navController: NavController,
    topBar: @Composable () -> Unit,
    topBarColor: Any? = null,
    content: @Composable () -> Unit,
) {
    scaffold.AppScaffold(
        modifier = modifier,
        topBar = {
            if (topBarColor is Color) Surface(color = topBarColor) { topBar() } else topBar()
        },
        content = content,
    )
}
