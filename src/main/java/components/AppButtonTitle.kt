package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui11.AppText
import theme.AppTheme

/**
 * A list's title row in the shape app.ui10.ComposeMathUtils' StateContent calls it (a [title]
 * only, nothing to click): the title in the theme's body style.
 */
@Composable
fun AppButton(title: String, modifier: Modifier = Modifier) {
    AppText(text = title, style = AppTheme.typography.bodyMedium, modifier = modifier)
}
