/*
 * Frames content in a full-width, rounded box filled with the theme's surface-variant colour and
 * padded on every side.
 */
package app.surfaces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [content] on a rounded surface in the theme's surface-variant colour. */
@Composable
fun TokenBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The background comes before the padding, so the 16 dp inset sits inside the rounded fill;
    // the caller's modifier applies first.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .padding(16.dp),
    ) {
        content()
    }
}
