package app.gauge;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import androidx.compose.ui.Modifier;

/**
 * A progress gauge in compiled form (Composer and changed int), handed to CycleContentViews. The
 * two int slots and the two flags are passed on by callers as given; the gauge draws value over max.
 */
public final class ProgressGauge {
    private ProgressGauge() {
    }

    public static void render(Modifier modifier, Number value, Number max, GaugeSize size, int slot4, int slot5,
            boolean flag6, boolean flag7, String label, Composer composer, int changed) {
        CycleContentViewsKt.progressGauge(modifier, value == null ? 0f : value.floatValue(),
                max == null ? 0f : max.floatValue(), size, label, composer, 0);
    }
}
