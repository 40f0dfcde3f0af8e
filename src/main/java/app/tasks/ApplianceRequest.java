package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The failure side of a Play services task: the listener told when the task fails.
 */
public interface ApplianceRequest extends OnFailureListener {
}
