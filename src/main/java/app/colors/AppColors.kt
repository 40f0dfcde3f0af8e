package app.colors

import androidx.compose.ui.graphics.Color

/** The fixed colours of the app's screens, by the part of the screen they colour. */
object AppColors {
    /** The colours of a whole screen. */
    val screen: ScreenColors = ScreenColors()
}

/** The colours of a whole screen: its [background]. */
class ScreenColors(val background: Color = Color.White)
