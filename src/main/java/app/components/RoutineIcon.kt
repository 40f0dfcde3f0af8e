/*
 * Draws a square, tinted icon found by name among the app's bundled drawables.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.resolveDrawableId

/** The bundled icon named [icon], [size] dp square, drawn in [tint]. */
@Composable
fun RoutineIcon(icon: String, size: Int, tint: Color) {
    // The tint recolours the whole drawable, and size is read as dp, so 24 gives a 24 dp square.
    Icon(
        painter = painterResource(resolveDrawableId(icon)),
        contentDescription = null,
        modifier = Modifier.size(size.dp),
        tint = tint,
    )
}
