package app.snapshot

import app.observable.ObservableValue

/** Told whenever the watched [ObservableValue] holds a new value. */
fun interface ValueListener {
    fun onChanged(value: ObservableValue)
}
