package adapters

import androidx.lifecycle.Observer
import handlers.EventReceiver

/** Hands each value it observes to [receiver], tagged with [index] (which source changed). */
class IndexedObserver(val index: Int, private val receiver: EventReceiver?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        receiver?.onEvent(index, value)
    }
}
