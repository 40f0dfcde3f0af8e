/*
 * Tracks one runtime permission for Compose UI through three observable states: whether it is
 * granted, whether a rationale should be shown and whether it was requested. The grant and
 * rationale states are read once, when the object is built. launchPermissionRequest starts the
 * system request through a launcher that is set from outside.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PermissionRequester {
    public final Activity activity;
    public final Context context;
    public final MutableState granted;
    /**
     * The constructor does not set this. It must be assigned before launchPermissionRequest, which
     * otherwise throws IllegalStateException.
     */
    public ActivityResultLauncher<String> launcher;
    public final String permission;
    public final MutableState rationaleShown;
    public final MutableState requested;

    public final boolean isGranted() {
        return ((Boolean) this.granted.getValue()).booleanValue();
    }

    public final void launchPermissionRequest() {
        Unit unit;
        ActivityResultLauncher<String> activityResultLauncher = this.launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(this.permission);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
    }

    public PermissionRequester(String permission, Context context, Activity activity) {
        this.permission = permission;
        this.context = context;
        this.activity = activity;
        // checkSelfPermission returns 0 for a granted permission, so true here means granted.
        // Structural equality means writing an equal value does not trigger recomposition.
        this.granted = SnapshotStateKt.mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == 0, SnapshotStateKt.structuralEqualityPolicy());
        this.rationaleShown = SnapshotStateKt.mutableStateOf(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission), SnapshotStateKt.structuralEqualityPolicy());
        this.requested = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

}
