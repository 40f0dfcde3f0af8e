/*
 * Base broadcast receiver holding an atomic flag, false at start, that subclasses can test and set
 * across threads.
 */
package connectivity;

import android.content.BroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConnectivityReceiver extends BroadcastReceiver {
   public final AtomicBoolean isFlowActive = new AtomicBoolean(false);
}
