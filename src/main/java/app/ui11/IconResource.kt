package app.ui11

/**
 * The drawable id of the icon named [name] (a resource name such as "google"); a missing, blank
 * or unknown name gives the fallback drawable, as [resolveDrawableId] does.
 */
fun iconResource(name: String?): Int = (name ?: "").resolveDrawableId()
