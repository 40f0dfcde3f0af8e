package app.webcontent

/** A web page to open: its [title] and its [url]. */
data class LinkTarget(val title: String, val url: String)
