package app.ui.components

import app.ui.resources.ResourceUtils

/** The id of the app's drawable for the icon named [icon] (the default drawable when there is none). */
fun iconResFor(icon: String?): Int = ResourceUtils.drawableId(icon)
