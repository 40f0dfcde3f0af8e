package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.connectivity2.ResourceStrings;
import app.oven.viewmodel.AssistedFoodProbeRunningViewState;
import kotlin.jvm.functions.Function1;

/** The running food probe's rows in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class FoodProbeContent {
    private FoodProbeContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void actions(AssistedFoodProbeRunningViewState state, ResourceStrings strings, Function1 onValue,
            Composer composer, int changed) {
        CycleContentViewsKt.foodProbeActions(state, strings, onValue, composer, 0);
    }
}
