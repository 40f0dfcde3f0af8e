/*
 * Wraps Material3's Surface so content fills the width by default and always takes the theme's
 * surface colour; callers can replace the modifier but not the colour.
 */
package app.surface

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface as MaterialSurface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A surface of the theme's surface colour holding [content]. */
@Composable
fun Surface(modifier: Modifier = Modifier.fillMaxWidth(), content: @Composable () -> Unit) {
    MaterialSurface(modifier = modifier, color = MaterialTheme.colorScheme.surface, content = content)
}
