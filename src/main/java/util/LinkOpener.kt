package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages in the phone's browser; [brandPages] are the addresses of the brands' own
 * account pages, by brand (0: Ixretra, 1: AEG).
 */
class LinkOpener(private val context: Context, val brandPages: List<String>) {
    /** Opens [url]; false when no app can show it. */
    fun open(url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: android.content.ActivityNotFoundException) {
        false
    }
}
