package app.uikit

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp

/** Draws a shadow of [elevation] under the element. */
fun Modifier.elevatedShadow(elevation: Dp): Modifier = shadow(elevation)
