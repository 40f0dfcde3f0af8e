package app.device

/** Opens a web link (see [ExternalLinkOpener]); true when an app took the link. */
interface UrlOpener {
    fun open(url: String): Boolean
}
