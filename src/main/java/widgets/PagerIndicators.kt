// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uibodies.Bodies

/** A pager's page indicator in compiled form: one dot per page, the current one in full colour ([size] 8 when 0). */
object PagerIndicators {
    fun indicator(pagerState: PagerState, modifier: Modifier?, size: Float, spacing: Float, inactiveAlpha: Float, composer: Composer, changed: Int, defaults: Int) {
        Bodies.show(composer, 2116) {
            val color = LocalContentColor.current
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(if (spacing > 0f) spacing.dp else 8.dp)) {
                repeat(pagerState.pageCount) { page ->
                    val alpha = if (page == pagerState.currentPage) 1f else if (inactiveAlpha > 0f) inactiveAlpha else 0.3f
                    Box(Modifier.size(if (size > 0f) size.dp else 8.dp).background(color.copy(alpha = alpha), CircleShape))
                }
            }
        }
    }
}
