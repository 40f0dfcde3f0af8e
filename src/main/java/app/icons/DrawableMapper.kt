package app.icons

import app.ui11.ImageResources

/** Turns an icon name of the appliance resources into the id of its drawable. */
object DrawableMapper {
    fun toDrawableRes(icon: Any?): Int = ImageResources.drawableId(icon?.toString())
}
