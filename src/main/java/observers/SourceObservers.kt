package observers

import adapters.IndexedObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.ChangeListener
import sources.ObservableSource

/** The observations of sources made so far, so that they can all be removed. */
class SourceObservers {
    private val observed = ArrayList<Pair<ObservableSource, IndexedObserver>>()

    /** Observes [source] for [owner]'s lifecycle with [observer]. */
    fun observe(source: ObservableSource, owner: LifecycleOwner, onChanged: ChangeListener?, observer: IndexedObserver) {
        source.observe(owner, observer)
        observed.add(source to observer)
    }

    /** Removes every observation made. */
    fun clear() {
        observed.forEach { (source, observer) -> source.removeObserver(observer) }
        observed.clear()
    }
}
