package app.cache

import android.webkit.URLUtil

/**
 * Checks of link text that the cloud sends (see app.resume.WarrantyRepository, which drops an
 * extended-warranty offer whose landing page is no valid URL).
 */
object CookerHoodFilter {

    /** Whether [url] is a valid URL, as the platform's URL utilities judge it. */
    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)
}
