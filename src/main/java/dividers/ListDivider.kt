package dividers

import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** The divider between the cards of a horizontal list, [thickness] wide. */
@Composable
fun ListDivider(thickness: Dp) {
    VerticalDivider(thickness = thickness, color = AppTheme.colors.divider)
}
