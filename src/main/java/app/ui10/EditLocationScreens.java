package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The edit-location screen that app.actions.ActionRouter kind 23 calls, in the compiled form it uses.
 */
public final class EditLocationScreens {
    private EditLocationScreens() {
    }

    /**
     * The edit-location screen of TimerScreens.kt; it takes its own EditLocationViewModel (the
     * default, from Koin), not the store view model the router holds.
     */
    public static void EditLocationScreen(int changed, ActionViewModel viewModel, NavController navController,
                                          Composer composer) {
        TimerScreensKt.EditLocationScreen(navController, null, composer, changed, 2);
    }
    /** A setting with its switch (app.settings.actions.SetTogglePreferenceAction kind 0): SwitchSettingItemContent. */
    public static void SwitchSettingItem(androidx.compose.ui.Modifier modifier, String title, String description, boolean checked, boolean enabled, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onCheckedChange, Composer composer, int changed) {
        SwitchSettingItemsKt.SwitchSettingItemContent(modifier, title, description, checked, enabled, onCheckedChange, composer, changed);
    }
}
