// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import insets.Edge

/** Padding for the safe drawing area on the given sides only. */
object InsetModifiers {
    fun safePadding(modifier: Modifier, sides: List<Edge>): Modifier {
        var flags: WindowInsetsSides? = null
        for (side in sides) {
            val next = when (side) {
                Edge.START -> WindowInsetsSides.Start
                Edge.END -> WindowInsetsSides.End
                Edge.TOP -> WindowInsetsSides.Top
                Edge.BOTTOM -> WindowInsetsSides.Bottom
            }
            flags = flags?.plus(next) ?: next
        }
        val only = flags ?: return modifier
        return modifier.composed { windowInsetsPadding(WindowInsets.safeDrawing.only(only)) }
    }
}
