package app.tags

/** One tag of a numbered tag list: its [text]. */
data class TagItem(val text: String)
