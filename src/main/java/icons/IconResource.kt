package icons

import androidx.compose.ui.graphics.Color

/** An icon drawn from the drawable resource [id], tinted with [tint] (its own colours where null). */
data class IconResource(val id: Int, val tint: Color?)
