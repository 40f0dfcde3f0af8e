package k0

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A pager's page accessibility action (app.sync4.DialogCallback kind 1): kinds 0 and 2 (page up,
 * page left) scroll [state] to the previous page, kinds 1 and 3 (page down, page right) to the next
 * one, animated in [scope]. False, doing nothing, when there is no page that way.
 */
class r_2(private val kind: Int, private val state: PagerState, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        val forward = kind == 1 || kind == 3
        val canScroll = if (forward) state.canScrollForward else state.canScrollBackward
        if (!canScroll) return false
        val target = if (forward) state.currentPage + 1 else state.currentPage - 1
        scope.launch { state.animateScrollToPage(target) }
        return true
    }
}
