package fontscale

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Sizes that follow the user's text size setting. */
object FontScale {
    /** [modifier] drawn at [fontScale] times its size (1 = the size as laid out). */
    @JvmStatic
    fun scaledModifier(modifier: Modifier, fontScale: Float): Modifier =
        if (fontScale == 1f) modifier else modifier.scale(fontScale)
}
