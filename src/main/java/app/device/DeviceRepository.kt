package app.device

/**
 * What the support actions open on the phone: [openWebPage] shows a page over the app (a Custom
 * Tab, else the browser), [openUri] hands a link (web, mailto:) to the app that handles it.
 */
class DeviceRepository(private val opener: ExternalLinkOpener = ExternalLinkOpener()) {
    fun openWebPage(url: String): Boolean = opener.openInApp(url)

    fun openUri(uri: String): Boolean = opener.open(uri)
}
