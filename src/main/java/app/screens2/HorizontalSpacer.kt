package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty horizontal space of the given width between two items of a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * The gaps of the dialogs' and sheets' columns under the name their screens call them by.
 */
object DividerKt {
    /** Empty vertical space of [height] (a VerticalSpacer). */
    @Composable
    fun spacer(height: Dp) {
        VerticalSpacer(height)
    }
}
