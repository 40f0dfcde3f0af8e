package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * The current value of a slider with its [unit] after it. A null [text] or [unit] is left out.
 */
@Composable
fun ValueLabel(text: String?, unit: String?, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        if (text != null) {
            Text(text = text, style = AppTheme.typography.headline, color = AppTheme.colors.textPrimary)
        }
        if (unit != null) {
            Text(text = unit, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
    }
}
