package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.screens2.VerticalSpacer

/**
 * The gaps that lists and sections put between their items under this name: empty vertical
 * space of a theme spacing ([Divider]) or of a number of dp ([Spacer]).
 */
object DividerKt {
    /** Empty vertical space of [height], e.g. the theme's section gap between two sections. */
    @JvmStatic
    @Composable
    fun Divider(height: Dp) {
        VerticalSpacer(height)
    }

    /** Empty vertical space of [height] dp. */
    @JvmStatic
    @Composable
    fun Spacer(height: Int) {
        VerticalSpacer(height)
    }
}
