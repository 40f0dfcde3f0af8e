package app.guidance

/** One row of a guidance list: its [title], the [trailingText] at its end and its spoken [description]. */
data class GuidanceItem(val title: String, val trailingText: String? = null, val description: String? = null)
