package network

/** The addresses the shop's clients send their calls to. */
object ApiUrls {
    /** The base address that a shop call's path is appended to: [url] without a trailing slash. */
    fun baseUrl(url: String): String = url.trimEnd('/')
}
