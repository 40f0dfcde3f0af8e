package tokens

import androidx.compose.ui.graphics.Brush

/** The brush a theme lays over content behind a dialog or sheet (the scrim). */
interface BrushProvider {
    val scrim: Brush
}
