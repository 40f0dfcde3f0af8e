package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui11.composeInline

/** The gaps of the hand-compiled screens, in the compiled form their calls use. */
object Spacing {
    /** An empty space of [size] (between the items of a column or a row). */
    @JvmStatic
    fun gap(size: Dp, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Spacer(Modifier.size(size))
        }
    }

    /** An empty space as high as the navigation bar, at the bottom of a screen. */
    @JvmStatic
    fun bottomInset(changed: Int, composer: Composer) {
        composeInline(composer, changed) {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
