package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import b2.g;

import c2.f_2;

import kotlin.Unit;

import y0.Q_2;
import y0.d0_2;
import y0.d_2;

public final class PermissionRequester {
    public final Activity activity;
    public final Context context;
    public final d0_2 granted;
    public ActivityResultLauncher<String> launcher;
    public final String permission;
    public final d0_2 rationaleShown;
    public final d0_2 requested;

    public final boolean isGranted() {
        return ((Boolean) this.granted.getValue()).booleanValue();
    }

    /**
     * Throws IllegalStateException when no launcher has been assigned, so the launcher must be set
     * before this is called.
     */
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
        // A result of 0 from the check counts as granted. The value is sampled once at
        // construction and is not recomputed here.
        this.granted = d_2.R(f_2.a(context, permission) == 0, Q_2.y);
        // The rationale flag is also read only once, when the object is constructed.
        this.rationaleShown = d_2.R(g.d(activity, permission), Q_2.y);
        // Starts as false, since no request has been made when the object is created.
        this.requested = d_2.R(false, Q_2.y);
    }

}
