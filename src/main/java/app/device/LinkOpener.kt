package app.device

import app.connectivity2.AppContext

/** Opens a web address in the app that handles web links (through the app context that Koin holds). */
class LinkOpener {
    fun open(url: String) {
        AppContext.get().openUrl(url)
    }

    /** Opens the user manual at [url] like any other web address. */
    fun openUserManual(url: String) {
        open(url)
    }
}
