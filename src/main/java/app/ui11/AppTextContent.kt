package app.ui11

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import theme.AppTheme
import tokens.AppTypography

/** Lays out [content] with the app's body text style as the style its texts take by default. */
@Composable
fun AppText(content: @Composable () -> Unit) {
    ProvideTextStyle((AppTheme.typography as AppTypography).body) {
        content()
    }
}
