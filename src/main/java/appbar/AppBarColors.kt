package appbar

import androidx.compose.ui.graphics.Color

/** The colours of a top app bar: its [container] and its [content]; unspecified ones take the theme's. */
class AppBarColors(val container: Color = Color.Unspecified, val content: Color = Color.Unspecified) {
    companion object {
        /** The theme's own colours. */
        @JvmStatic
        val default: AppBarColors = AppBarColors()
    }
}
