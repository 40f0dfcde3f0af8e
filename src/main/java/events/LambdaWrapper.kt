/*
 * Forwards a screen's lifecycle to its view model's callbacks: each of start, resume, pause, stop
 * and destroy calls the callback of the same name.
 */
package events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.events.LifecycleCallbacks

/** Hands a screen's lifecycle to its view model's [callbacks] (kind 4, the only one built). */
class LambdaWrapper(private val kind: Int, private val callbacks: LifecycleCallbacks) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE and ON_ANY fall to the else branch, so the callbacks never hear of creation.
        when (event) {
            Lifecycle.Event.ON_START -> callbacks.onStart()
            Lifecycle.Event.ON_RESUME -> callbacks.onResume()
            Lifecycle.Event.ON_PAUSE -> callbacks.onPause()
            Lifecycle.Event.ON_STOP -> callbacks.onStop()
            Lifecycle.Event.ON_DESTROY -> callbacks.onDestroy()
            else -> Unit
        }
    }
}
