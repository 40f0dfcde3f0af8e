package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** The state of a screen's top bar: whether it starts [collapsed], and what its back button does. */
class TopBarState(val collapsed: Boolean, val onBackClick: () -> Unit)

/** A top bar state kept across recompositions; the back action is always the latest [onBackClick]. */
@Composable
fun rememberTopBarState(collapsed: Boolean, onBackClick: () -> Unit): TopBarState {
    val back = rememberUpdatedState(onBackClick)
    return remember(collapsed) { TopBarState(collapsed) { back.value() } }
}
