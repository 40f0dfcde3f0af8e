package app.text.cache

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

/**
 * One resolved text style with the inputs it was resolved for: the layout direction (a), the
 * style with its defaults filled in (b), the density (c) and the font resolver (d). h is the
 * entry shared by all callers (the last one built).
 */
class TextStyleCache(
    @JvmField val a: LayoutDirection,
    @JvmField val b: TextStyle,
    @JvmField val c: Density,
    @JvmField val d: FontFamily.Resolver
) {
    companion object {
        @JvmField var h: TextStyleCache? = null
    }
}

/** Compose text's style resolution: g fills in a style's defaults for a layout direction. */
object CardLayout {
    @JvmStatic
    fun g(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
