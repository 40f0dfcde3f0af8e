package app.sync4

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Keeps a dialog [entry] in [visibleEntries] while it is visible (DialogHost's effect, DialogCallback
 * kind 0): it joins the list when its lifecycle starts (at once while [isInspecting], as the
 * inspection preview never starts it) and leaves it when it stops.
 */
class DialogEntryObserver(
    private val visibleEntries: SnapshotStateList<NavBackStackEntry>,
    private val entry: NavBackStackEntry,
    private val isInspecting: Boolean,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (isInspecting && !visibleEntries.contains(entry)) {
            visibleEntries.add(entry)
        }
        if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
            visibleEntries.add(entry)
        }
        if (event == Lifecycle.Event.ON_STOP) {
            visibleEntries.remove(entry)
        }
    }
}
