package app.dalvolia

/** The component stored under [key] when it is a [T]; null when there is none or it is of another kind. */
internal inline fun <reified T> Map<String, Any>.getRawComponent(key: String): T? = this[key] as? T
