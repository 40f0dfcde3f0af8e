/*
 * Keeps one back-stack entry in a shared snapshot list in step with lifecycle events: it is added
 * on ON_START and removed on ON_STOP. The contains checks mean the entry appears at most once
 * through this observer.
 */
package app.sync4;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRequestObserver implements LifecycleEventObserver
{
    public final SnapshotStateList pendingSet;
    public final NavBackStackEntry request;
    public final boolean retainAfterStop;

    public LifecycleRequestObserver(SnapshotStateList pendingSet, NavBackStackEntry request, boolean retainAfterStop)
    {
        this.retainAfterStop = retainAfterStop;
        this.pendingSet = pendingSet;
        this.request = request;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event)
    {
        // With retainAfterStop set, any event adds the entry if it is absent; ON_STOP still
        // removes it further down in the same call.
        if(retainAfterStop
            && !pendingSet.contains(request))
        {
            pendingSet.add(request);
        }
        // Checking contains first avoids duplicates, so the single remove on ON_STOP clears the
        // entry.
        if(event == Lifecycle.Event.ON_START
            && !pendingSet.contains(request))
        {
            pendingSet.add(request);
        }
        if(event == Lifecycle.Event.ON_STOP)
        {
            pendingSet.remove(request);
        }
    }
}
