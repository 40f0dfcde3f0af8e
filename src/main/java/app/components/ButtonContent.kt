package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.ThemePalette

/** The number of a step in a list of steps ([number]), in a round badge of the primary colour. */
@Composable
fun ButtonContent(number: String, modifier: Modifier = Modifier) {
    Box(
        modifier.size(32.dp).background(AppTheme.colors.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(number, color = ThemePalette.White, style = AppTheme.typography.body)
    }
}
