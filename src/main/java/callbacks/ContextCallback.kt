package callbacks

import android.content.Context

/** Told of the context it works in: when it is attached, and when it is handed one to use. */
interface ContextCallback {
    fun attachContext(context: Context?)

    fun onContext(context: Context?)
}
