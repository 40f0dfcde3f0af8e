package app.graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color from a packed value (as Color.value holds it). */
object ColorFactory {
    @JvmStatic
    fun a(value: Long): Color = Color(value.toULong())
}
