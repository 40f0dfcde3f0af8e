package app.device

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.connectivity2.BaseUriLauncher
import app.ui10.AppContextHolder

/**
 * Opens web links: [open] hands the link to the app that views it (the browser), [openInApp]
 * shows it in a Custom Tab over the app, or in the browser where no Custom Tab can open.
 */
class ExternalLinkOpener : BaseUriLauncher(), UrlOpener {

    override fun open(url: String): Boolean = openUri(url)

    fun openInApp(url: String): Boolean {
        val context = AppContextHolder.context ?: return false
        return try {
            val tab = CustomTabsIntent.Builder().setShowTitle(true).build()
            tab.intent.data = Uri.parse(url.replace(" ", "%20"))
            // Started from the application context, so the tab needs a task of its own.
            tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(tab.intent, tab.startAnimationBundle)
            true
        } catch (e: ActivityNotFoundException) {
            openUri(url)
        }
    }
}
