package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.connectivity2.ResourceStrings;
import delayedstart.DelayStartViewModel;

/** The delayed start content in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class DelayStartContent {
    private DelayStartContent() {
    }

    public static void content(DelayStartViewModel viewModel, ResourceStrings strings, Composer composer, int changed) {
        CycleContentViewsKt.delayStart(viewModel, strings, composer, 0);
    }
}
