package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * The icon at the end of a list item's header: a drawable drawn in [tint]. Only an icon with a
 * [contentDescription] is announced.
 */
data class TrailingIcon(
    @DrawableRes val iconRes: Int,
    val tint: Color,
    val contentDescription: String? = null,
)
