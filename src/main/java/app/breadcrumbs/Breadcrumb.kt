package app.breadcrumbs

/** A breadcrumb of the user's path: its [message], category, data and whether it marks an error. */
data class Breadcrumb(
    val message: String?,
    val category: String? = null,
    val data: Map<String, Any?>? = null,
    val error: Boolean = false,
) {
    /** The compiled form: [defaults] bits 1 to 3 leave the category, data and error flag to their defaults. */
    constructor(message: String?, category: String?, data: Map<String, Any?>?, error: Boolean, defaults: Int) : this(
        message,
        if (defaults and 2 != 0) null else category,
        if (defaults and 4 != 0) null else data,
        defaults and 8 == 0 && error,
    )
}

/** The breadcrumbs kept so far. */
data class Breadcrumbs(val items: List<Breadcrumb> = emptyList())
