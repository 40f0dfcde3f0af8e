/*
 * Draws one circular indicator dot for a row position, filled with selectedColor when index equals
 * selectedIndex and with unselectedColor otherwise, followed by a spacer before the next dot.
 */
package app.worker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import theme.AppTheme
import androidx.compose.ui.draw.clip as clipTo

@Composable
fun LazyItemContent(selectedIndex: Int, itemCount: Int, selectedColor: Color, unselectedColor: Color, index: Int) {
    val isSelected = index == selectedIndex
    Box(
        Modifier.size(AppTheme.defaults.spacing.indicatorSize)
            .clipTo(CircleShape)
            .background(if (isSelected) selectedColor else unselectedColor, RectangleShape)
    )
    // No gap after the last indicator
    if (index != itemCount - 1) {
        // Horizontal padding applies on both sides, so each gap is twice indicatorSpacing; with
        // itemCount 3, spacers follow indices 0 and 1 only.
        Spacer(Modifier.padding(horizontal = AppTheme.defaults.spacing.indicatorSpacing))
    }
}
