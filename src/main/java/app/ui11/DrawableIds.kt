package app.ui11

/**
 * The drawable named [name], for callers that hold the name as a possibly missing value: a missing
 * name resolves like a blank one (see String.resolveDrawableId, which falls back to the default
 * drawable).
 */
fun resolveDrawableId(name: String?): Int = (name ?: "").resolveDrawableId()
