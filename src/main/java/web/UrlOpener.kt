package web

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens web addresses in the phone's browser. */
object UrlOpener {
    /** Opens [url] from [activity]; nothing happens without an activity. */
    fun open(activity: Activity?, url: String) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
