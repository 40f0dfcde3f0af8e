package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.setup.ProgressState;

/**
 * The setup's step progress bar ({@link d1_2#a}) under the name SignInContent calls it by, in its
 * compiled form (an explicit Composer, the change and default ints).
 */
public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {
    }

    public static void ProgressIndicator(Modifier modifier, ProgressState progress, Composer composer, int changed, int defaults) {
        d1_2.a(modifier, progress, composer, changed, defaults);
    }
}
