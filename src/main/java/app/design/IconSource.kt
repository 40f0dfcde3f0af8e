package app.design

import androidx.annotation.DrawableRes

/** An icon given by its drawable, with the text accessibility reads for it. */
data class IconSource(@DrawableRes val drawable: Int, val contentDescription: String? = null)
