package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Where a pager screen's nav bar stands: over the bottom of the background pane, or not shown. */
enum class NavBarTransform {
    Overlay,
    Hidden,
}

/** The layout state of a pager screen: whether its content is still [isLoading], and whether back is [isBackDisabled]. */
data class PagerLayoutState(
    val isLoading: Boolean,
    val isBackDisabled: Boolean,
)

/**
 * A pager screen: the [backgroundPane] fills the screen, the [navBar] stands at its bottom (as
 * [navBarTransform] says), a progress indicator shows while [layoutState] is loading where
 * [showLoaderForModelFetch], and system back runs [onBack] unless back is disabled.
 */
@Composable
fun PagerScaffold(
    navBar: @Composable () -> Unit,
    backgroundPane: @Composable () -> Unit,
    navBarTransform: NavBarTransform,
    layoutState: PagerLayoutState,
    onBack: () -> Unit,
    showLoaderForModelFetch: Boolean,
) {
    BackHandler(enabled = !layoutState.isBackDisabled, onBack = onBack)
    Box(modifier = Modifier.fillMaxSize()) {
        backgroundPane()
        if (navBarTransform != NavBarTransform.Hidden) {
            Box(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                navBar()
            }
        }
        if (showLoaderForModelFetch && layoutState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
