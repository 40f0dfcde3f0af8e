package strings

import androidx.compose.runtime.Composer
import app.common.SystemBarsEffect
import app.ui11.composeInline
import styles.ScreenStyle

/** A screen's look, in the compiled form the hand-compiled screens apply it in. */
object StringChunker {
    /** Sets the system bars to [style]'s bar style while the calling screen is shown. */
    @JvmStatic
    fun applyStyle(style: ScreenStyle, composer: Composer, changed: Int) =
        composeInline(composer, changed) { SystemBarsEffect(style.barStyle) }
}
