/*
 * Static forwarders in the Composer-and-changed-int form: each hands the chill drinks view state,
 * plus the size and temperature callbacks for the selector, to the matching composable in
 * CycleContentViewsKt, passing 0 as the changed value whatever the caller gave.
 */
package app.listitems;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.appliance.ui.ChillDrinksViewState;
import kotlin.jvm.functions.Function1;

/** The chill drinks content in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class ChillDrinksContent {
    /**
     * Private, so the class only serves as a holder of its static methods.
     */
    private ChillDrinksContent() {
    }

    public static void running(ChillDrinksViewState state, Composer composer, int changed) {
        CycleContentViewsKt.chillDrinksRunning(state, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void selector(ChillDrinksViewState state, Function1 onSizeChange, Function1 onTemperatureChange,
            Composer composer, int changed) {
        CycleContentViewsKt.chillDrinksSelector(state, onSizeChange, onTemperatureChange, composer, 0);
    }
}
