package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import components.AppDivider
import theme.AppTheme

/** A thin line between two sections of a screen, with [padding] of space above and below it. */
@Composable
fun SectionDivider(padding: Dp) {
    AppDivider(modifier = Modifier.padding(vertical = padding), color = AppTheme.colors.divider)
}
