package app.ui.items

import androidx.compose.ui.graphics.Color

/** An icon as a list item shows it: the drawable [drawable] in [tint]. */
data class IconSpec(val drawable: Int, val tint: Color = Color.Unspecified)
