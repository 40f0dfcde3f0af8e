package app.navigation12

import app.ui11.ImageResources

/** The drawable of the image token [token] (as [ImageResources.resolveDrawableId]). */
fun ImageResources.resolve(token: String?): Int = resolveDrawableId(token)
