package linknav

/** Opens the links of the app's content pages through its [delegate] (the default one opens them in a browser). */
class LinkNavigator(val delegate: Any)

/** The default way to open a link: in the [browser]. */
class DefaultLinkNavigator(val browser: Browser)

/** Something that shows a web page. */
fun interface Browser {
    fun openUrl(url: String)
}
