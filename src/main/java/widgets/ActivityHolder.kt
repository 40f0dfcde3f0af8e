package widgets

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity that shows the app's screens now, held weakly so it can be collected. */
object ActivityHolder {
    /** The shown activity; null before one is shown. */
    @JvmStatic
    var reference: WeakReference<Activity>? = null
}
