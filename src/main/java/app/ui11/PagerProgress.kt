/*
 * Renders page progress as a horizontal row of 8 dp circles, each coloured only by whether its
 * index matches currentPage.
 */
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A pager's progress: one dot per page, the current page's dot in [activeColor] and the others in
 * [inactiveColor].
 */
@JvmName("PagerProgressIndicator")
@Composable
fun PagerProgressIndicator(pageCount: Int, currentPage: Int, activeColor: Color, inactiveColor: Color) {
    // The dots sit 8 dp apart, and a pageCount of zero or less leaves the row empty.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Pages are indexed from 0, so currentPage 2 of 4 colours the third dot; a currentPage
        // outside 0 until pageCount leaves every dot inactive.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (page == currentPage) activeColor else inactiveColor, CircleShape),
            )
        }
    }
}
