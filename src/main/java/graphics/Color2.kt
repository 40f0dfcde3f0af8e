package graphics

import androidx.compose.ui.graphics.Color

/** Colours that the debug theme picker starts from, boxed for Java callers. */
object Color2 {
    /** No colour chosen yet: a custom card takes the theme's own fill. */
    @JvmField
    val Default: Any = Color.Unspecified
}
