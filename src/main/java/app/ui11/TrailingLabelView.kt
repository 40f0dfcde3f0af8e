package app.ui11

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The label at the end of a list item's header: [label] on a small rounded tag. [variant] is the
 * label's look as the item gives it; every variant is drawn in the theme's secondary colours.
 */
@Composable
fun TrailingLabelView(modifier: Modifier, variant: Any?, label: String) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colors.backgroundSecondary,
        contentColor = AppTheme.colors.secondaryText,
    ) {
        AppText(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            text = label,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.secondaryText,
        )
    }
}
