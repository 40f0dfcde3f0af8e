package app.ui11

import androidx.compose.ui.graphics.Color

/** Colour helpers of the hand-compiled screens. */
object ColorUtils {
    /** The colour of a packed ARGB value. */
    @JvmStatic
    fun toColor(argb: Long): Color = Color(argb.toInt())
}
