package app.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * Hands each lifecycle event of the observed owner to [callback] as (owner, event). [kind] is the
 * merged class's number; kind 0 (the only one built) forwards every event.
 */
class LifecycleCallbackObserver(
    private val callback: (Any?, Any?) -> Any?,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback(source, event)
    }
}
