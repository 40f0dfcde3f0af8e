package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation9.composeInto
import spacing.SeparatorSize

/** Separators in the compiled form that hand-written callers use. */
object Separators {
    /**
     * A full-width separator of [size]'s thickness in [color] (an ARGB value; 0 for the default grey);
     * [style] is not read.
     */
    @JvmStatic
    fun separator(modifier: Modifier, style: Any?, size: SeparatorSize, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val tint = if (color == 0L) Color.LightGray else Color(color)
        composeInto(composer, 0) {
            Box(modifier.fillMaxWidth().height(size.thickness).background(tint))
        }
    }
}
