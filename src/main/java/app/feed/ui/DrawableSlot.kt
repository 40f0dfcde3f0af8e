package app.feed.ui

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable resource [resId] in a row slot, tinted with [tint] (the content colour when null). */
class DrawableSlot(@DrawableRes val resId: Int, val tint: Color?) : ContentSlot() {
    @Composable
    override fun Content() {
        Icon(painter = painterResource(resId), contentDescription = null, tint = tint ?: LocalContentColor.current)
    }
}
