package app.theme

import androidx.compose.ui.graphics.Brush

/** The brush a theme paints behind dimmed content. */
interface BrushProvider {
    val backgroundBrush: Brush
}
