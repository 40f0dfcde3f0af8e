/*
 * Stacks a top bar above content that fills the remaining height; only the OnSurface style wraps
 * the bar in a surface-coloured Surface.
 */
package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ui.theme.TopBarStyle

/** A screen shown in [navController]: [topBar] (coloured as [topBarStyle] says) over [content]. */
@Composable
fun ScreenScaffold(
    navController: NavController,
    topBar: @Composable () -> Unit,
    topBarStyle: TopBarStyle = TopBarStyle.Default,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Every other style, Default included, draws the bar with no backing.
        if (topBarStyle == TopBarStyle.OnSurface) {
            Surface(color = MaterialTheme.colorScheme.surface) { topBar() }
        } else {
            topBar()
        }
        // weight(1f) gives the content all the height the bar leaves, so a taller bar shrinks it.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
    }
}
