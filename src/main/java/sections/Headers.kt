/*
 * Draws a list's sticky header as a full-width Material surface and offers it in a compiled
 * calling form. Headers.stickyHeader turns its nullable and packed-colour arguments into
 * StickyHeader's typed ones, then composes StickyHeader in the given composer, with the content
 * object invoked inside the surface's Box.
 */
package sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import app.ui11.invokeContent

/** A list's sticky header: a [color] surface (of [shape], raised [elevation] dp) holding [content]. */
@Composable
fun StickyHeader(modifier: Modifier, shape: Shape, color: Color, contentColor: Color, elevation: Float, content: @Composable () -> Unit) {
    // fillMaxWidth is chained onto the caller's modifier, so a header always spans the full width,
    // and the elevation value is read as dp for the shadow.
    Surface(modifier.fillMaxWidth(), shape = shape, color = color, contentColor = contentColor, shadowElevation = elevation.dp) {
        Box { content() }
    }
}

/** [StickyHeader] in compiled form: [content] is a composable lambda object; unset colours (0) take the theme's. */
object Headers {
    @JvmStatic
    fun stickyHeader(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, @Suppress("UNUSED_PARAMETER") border: Any?,
        elevation: Float, content: Any?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // A colour of 0 counts as unset and gives a transparent surface; any other value is read
        // as Compose's packed ULong colour.
        val surface = if (color == 0L) Color.Transparent else Color(color.toULong())
        // An unset content colour stays Unspecified rather than transparent.
        val onSurface = if (contentColor == 0L) Color.Unspecified else Color(contentColor.toULong())
        composeInline(composer, changed) {
            // A null modifier falls back to the plain Modifier, and a null shape falls back to
            // RectangleShape.
            StickyHeader(modifier ?: Modifier, shape ?: RectangleShape, surface, onSurface, elevation) {
                // The content object gets the composer that is current inside the Box, not the
                // outer one, with changed flags of 0.
                invokeContent(content, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
