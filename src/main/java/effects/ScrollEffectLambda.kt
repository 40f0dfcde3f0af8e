package effects

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the recipe library's title-hidden flag in step with its scrolling: the top bar's title is
 * hidden while the in-page header (whose height is [offsetState]) is still in view, that is while
 * [navigator] has scrolled less than that height. [completion] is the launching effect's own
 * continuation slot (none here); the effect runs until its composition leaves.
 */
class ScrollEffectLambda(
    val navigator: ScrollState,
    val offsetState: MutableIntState,
    val titleHiddenState: MutableState<*>,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val titleHidden = titleHiddenState as MutableState<Any?>
        snapshotFlow { navigator.value < offsetState.intValue }.collect { hidden ->
            titleHidden.value = hidden
        }
    }
}
