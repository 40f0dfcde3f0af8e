package app.bravilin

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * An item of a product section's icon bar in the shape the product preview
 * (app.compose2.ProductPreviewContent) builds it: a [startIcon] under an [endIcon], the start icon
 * tinted with [startIconTint], and a [label]. [toIconBarItem] gives the [IconBarItem] that the
 * hero's icon bar draws (start icon as its base image, end icon as its image, label as its text).
 * The icon bar has no selected look, so [selected] items are drawn like the others.
 */
data class IconBarItem2(
    @param:DrawableRes val startIcon: Int? = null,
    val startIconTint: Color? = null,
    @param:DrawableRes val endIcon: Int? = null,
    val selected: Boolean = false,
    val label: String = "",
) {
    fun toIconBarItem(): IconBarItem =
        IconBarItem(baseImage = startIcon, baseImageColor = startIconTint, image = endIcon, text = label)
}
