/*
 * Draws a step's number centred in a 24 dp circle filled with the secondary text colour, the
 * number itself in the background colour so it stands out against the fill.
 */
package components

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

/** A step's number [text] in a round badge. */
@Composable
fun StepBadge(text: String, modifier: Modifier = Modifier) {
    // Size comes before background, so the circle fills exactly the 24 dp square.
    Box(
        modifier = modifier.size(24.dp).background(AppTheme.colors.textSecondary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, style = AppTheme.typography.caption, color = AppTheme.colors.background)
    }
}
