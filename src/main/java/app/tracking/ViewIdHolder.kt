package app.tracking

/** The view a tracking event belongs to, by its [id]. */
data class ViewIdHolder(val id: String)
