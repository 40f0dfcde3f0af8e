/*
 * Draws one option row as a full-width line of the theme's primary body text, with 12dp of padding
 * above and below.
 */
package pelrovo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The detergent dispenser's row of an option list: its [title]. */
@Composable
fun PelrovoOption(title: String) {
    // The row's height comes from the text plus this padding, with no container around it.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
    )
}
