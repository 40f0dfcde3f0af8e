package app.observable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A value that can be watched: it is held as snapshot state, so readers inside a snapshot flow
 * (app.util.collectSnapshots) see each new value.
 */
class ObservableValue(initial: Any? = null) {
    var value: Any? by mutableStateOf(initial)
        private set

    /** Replaces the value with [newValue]. */
    fun update(newValue: Any?) {
        value = newValue
    }
}
