package app.callbacks

import androidx.lifecycle.Observer

/**
 * Hands each value that a back stack entry's saved state publishes to [callback]
 * (WelveMexBackStackEffect observes the appliance menu's result with it).
 */
class BackStackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
