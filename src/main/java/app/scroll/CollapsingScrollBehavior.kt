package app.scroll

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * The scroll behaviour of a large top bar that collapses as the content scrolls up: the screen
 * hands [nestedScrollConnection] to its scrolling content.
 */
class CollapsingScrollBehavior @OptIn(ExperimentalMaterial3Api::class) internal constructor(
    private val behavior: TopAppBarScrollBehavior,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    val nestedScrollConnection: NestedScrollConnection
        get() = behavior.nestedScrollConnection
}

/** A [CollapsingScrollBehavior] kept across recompositions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCollapsingScrollBehavior(): CollapsingScrollBehavior {
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    return remember(behavior) { CollapsingScrollBehavior(behavior) }
}
