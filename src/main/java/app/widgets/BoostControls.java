package app.widgets;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A boost mode's stop button in compiled form (Composer, changed int, default mask), handed to CycleContentViews. */
public final class BoostControls {
    private BoostControls() {
    }

    public static void stopButton(boolean isLoading, boolean isActive, Object label, Function0<Unit> onStop,
            Composer composer, int changed, int defaults) {
        CycleContentViewsKt.stopButton(isLoading, isActive, label, onStop, composer, 0);
    }
}
