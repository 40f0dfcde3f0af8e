/*
 * Stacks a title above its body text, with the theme's title and body styles and its medium
 * spacing between them.
 */
package app.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A [title] over its body [text], as the setup screens head their content. */
@Composable
fun TextFields(title: String, text: String, modifier: Modifier = Modifier) {
    // The caller's modifier applies to the column, so it wraps both texts.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        Text(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        // The secondary colour sets the body apart from the title.
        Text(text = text, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
    }
}
