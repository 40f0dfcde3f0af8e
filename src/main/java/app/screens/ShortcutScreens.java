package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.shortcuts.ShortcutDisplayModel;
import shortcut2.ShortcutEditViewModel;

/** The shortcut details in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class ShortcutScreens {
    private ShortcutScreens() {
    }

    public static void details(ShortcutEditViewModel viewModel, ShortcutDisplayModel model, Composer composer, int changed) {
        CycleContentViewsKt.shortcutDetails(model, composer, 0);
    }
}
