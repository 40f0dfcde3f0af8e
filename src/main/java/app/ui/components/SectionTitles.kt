package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The titles above the sections of a form. */
object SectionTitles {
    /** [text] as a section's title, in the theme's title style. */
    @Composable
    fun SectionTitle(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier.padding(bottom = AppTheme.tokens.spacing.itemSpacing),
            style = AppTheme.typography.title,
        )
    }
}
