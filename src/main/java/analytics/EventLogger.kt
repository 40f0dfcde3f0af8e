package analytics

import android.os.Bundle

/**
 * Receives the analytics events that crash reporting would forward to the analytics service, each
 * as its parameter [Bundle] (data.json.ModelJsonConverter is the logger used when there is no
 * analytics service: it drops them).
 */
interface EventLogger {
    fun onBundle(value: Bundle?)
}
