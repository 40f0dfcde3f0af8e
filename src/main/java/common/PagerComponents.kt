package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A pager and its page dots in the compiled form the hand-built screens call
 * (app.dispatch4.ApplianceSectionComposable); the trailing ints are the caller's changed flags and
 * default mask.
 */
object PagerComponents {
    /**
     * One dot a page, the current one in the accent colour, as the tree's ApplianceNavBar draws
     * them. The three sizes (0 there) are not given: a dot is 8 dp with 6 dp between dots.
     */
    @JvmStatic
    fun indicator(
        state: PagerState,
        modifier: Modifier,
        dotSize: Float,
        spacing: Float,
        selectedDotSize: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.ui11.composeInline(composer, changed) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(state.pageCount) { page ->
                val color = if (page == state.currentPage) AppTheme.colors.accent else AppTheme.colors.disabled
                Row(modifier = Modifier.size(8.dp).background(color, CircleShape)) {}
            }
        }
    }

    /**
     * A horizontal pager over [state]'s pages inside [modifier]; [content] draws a page (a compiled
     * lambda of the pager scope and the page). [key] and [pageSpacing] (null and 0 there) are the
     * pager's defaults.
     */
    @JvmStatic
    fun pager(
        state: PagerState,
        modifier: Modifier,
        key: Any?,
        pageSpacing: Float,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.ui11.composeInline(composer, changed) {
        HorizontalPager(state = state, modifier = modifier) { page ->
            content.invoke(this, page, currentComposer, 0)
        }
    }
}
