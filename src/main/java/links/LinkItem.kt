package links

/** A link of a content page: its [title] and the [url] it opens. */
class LinkItem(val title: String, val url: String)
