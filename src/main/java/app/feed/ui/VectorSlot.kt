package app.feed.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A vector image in a row slot, tinted with [tint] (the content colour when null). */
class VectorSlot(val tint: Color?, val image: ImageVector) : ContentSlot() {
    @Composable
    override fun Content() {
        Icon(imageVector = image, contentDescription = null, tint = tint ?: LocalContentColor.current)
    }
}
