package app.screens2

import app.ui11.resolveDrawableId

/**
 * The id of the app's drawable called [name] (an icon named in the resource table): the tree's
 * String.resolveDrawableId, which gives the fallback drawable where the app has none of that name.
 */
fun resolveStringResource(name: String): Int = name.resolveDrawableId()
