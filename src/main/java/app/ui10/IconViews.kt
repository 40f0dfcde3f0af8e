package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** [IconView] under the name its object-style callers give it (`IconView.Icon(...)`). */
object IconView {
    /** Draws [painter] through [colorFilter]. */
    @Composable
    fun Icon(painter: Painter, colorFilter: ColorFilter? = null, modifier: Modifier = Modifier) {
        IconView(modifier = modifier, painter = painter, colorFilter = colorFilter)
    }
}
