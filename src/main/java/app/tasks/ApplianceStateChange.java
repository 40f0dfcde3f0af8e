package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A Play services task's completion source whose {@link #task} is read as a field (the integrity
 * token request, app.integrity.IntegrityTokenPrepareAction).
 */
public final class ApplianceStateChange extends TaskCompletionSource {
    public final Task task = getTask();
}
