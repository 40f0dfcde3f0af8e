package lifecycle

import android.content.Context

/** Is attached to a [Context] while it lives and detached from it after. */
interface LifecycleHandler {
    fun attach(context: Context)

    fun detach(context: Context)
}
