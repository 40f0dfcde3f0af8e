package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** A pager and its page indicator, in the form in which the written-out screen bodies call them. */
object PagerViews {
    /** A horizontal pager over [state]'s pages, each drawn by [pageContent] (a composable lambda of the pager scope and the page). */
    @Suppress("UNCHECKED_CAST")
    fun pager(
        state: PagerState,
        modifier: Modifier,
        verticalAlignment: Alignment.Vertical,
        pageSpacing: Float,
        pageContent: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content = pageContent as Function4<PagerScope, Int, Composer, Int, Any?>
        composeInline(composer, 0) {
            HorizontalPager(
                state = state,
                modifier = modifier,
                pageSpacing = pageSpacing.dp,
                verticalAlignment = verticalAlignment,
            ) { page ->
                composeInlineOf(content, this, page)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun composeInlineOf(content: Function4<PagerScope, Int, Composer, Int, Any?>, scope: PagerScope, page: Int) {
        content.invoke(scope, page, androidx.compose.runtime.currentComposer, 0)
    }

    /** One dot per page of [state], the current one in the accent colour. */
    fun indicator(
        state: PagerState,
        modifier: Modifier,
        dotSize: Float,
        spacing: Float,
        padding: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(if (spacing > 0f) spacing.dp else 8.dp)) {
                repeat(state.pageCount) { page ->
                    val color = if (page == state.currentPage) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                    Box(Modifier.size(if (dotSize > 0f) dotSize.dp else 8.dp).background(color, CircleShape))
                }
            }
        }
    }
}
