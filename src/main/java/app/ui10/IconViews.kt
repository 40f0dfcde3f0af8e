package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * [IconView] under the object-style name its callers use (`IconView.Icon(...)`); importers write
 * `import app.ui10.IconViewCalls as IconView` (the name IconView itself is the JVM name of
 * IconView.kt's facade).
 */
object IconViewCalls {
    /** Draws [painter] through [colorFilter]. */
    @Composable
    fun Icon(painter: Painter, colorFilter: ColorFilter? = null, modifier: Modifier = Modifier) {
        IconView(modifier = modifier, painter = painter, colorFilter = colorFilter)
    }
}
