package app.feed

/** A feed entry's detail row: its [icon] name, [title] text and optional [link]. */
data class FeedDetail(val icon: String?, val title: String, val link: String?)
