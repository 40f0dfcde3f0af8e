// Stands in for Compose's packed Color; the merged lambda app.ui.SwitchLambda2 names it here.

package colors

import androidx.compose.ui.graphics.Color

/** A colour packed as Compose packs it. */
class ColorValue(val packed: ULong) {
    companion object {
        fun box(packed: ULong): Color = Color(packed)
    }
}
