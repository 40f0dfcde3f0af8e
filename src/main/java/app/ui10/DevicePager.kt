package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A horizontal pager over [pagerState]'s pages, each drawn by [content]. */
@Composable
fun devicePager(
    pagerState: PagerState,
    modifier: Modifier,
    verticalAlignment: Alignment.Vertical,
    content: @Composable (page: Int) -> Unit,
) {
    HorizontalPager(state = pagerState, modifier = modifier, verticalAlignment = verticalAlignment) { page ->
        content(page)
    }
}

/** One dot per page of [pagerState], the current one in the accent colour. */
@Composable
fun pagerIndicator(pagerState: PagerState, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
