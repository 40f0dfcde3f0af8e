/*
 * Records each created activity in a weak reference on AppContextHolder, after the base onCreate,
 * so the holder does not itself keep it alive.
 */
package app.actions2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.ui10.AppContextHolder;

import java.lang.ref.WeakReference;

public abstract class TrackedActivity extends ComponentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppContextHolder.activityRef = new WeakReference<>(this);
    }
}
