/*
 * Overlays an 8 dp round badge on any content: a Box draws the content first, then, while
 * showBadge is set, a dot aligned to the top end.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** [content] with a dot badge at its top end while [showBadge], moved by [badgeOffset]. */
@Composable
fun BadgeBox(
    badgeOffset: PaddingValues,
    showBadge: Boolean,
    content: @Composable () -> Unit,
) {
    Box {
        // Composed first so the dot, drawn after it, sits on top.
        content()
        if (showBadge) {
            // badgeOffset is applied as padding before the size, so it moves the dot inward from
            // the top-end corner without changing its 8 dp.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(badgeOffset)
                    .size(8.dp)
                    .background(AppTheme.colors.textPrimary, CircleShape),
            )
        }
    }
}
