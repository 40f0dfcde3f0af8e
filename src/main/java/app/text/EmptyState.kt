package app.text

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/** What a list shows when it has no items: a [title] and, when there is one, a [subtitle]. */
@Composable
fun EmptyState(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        if (!subtitle.isNullOrEmpty()) {
            Text(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        }
    }
}
