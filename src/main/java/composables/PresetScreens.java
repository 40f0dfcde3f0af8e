package composables;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.connectivity2.LabelResolver;
import app.navigation13.SchedulerAction;
import app.presets.PresetItem;
import care.scheduler.preset.MessageViewModel;
import care.scheduler.preset.PresetsViewModel;
import java.util.Collections;

/**
 * The care scheduler's preset screens in the compiled form app.callbacks.DispatchLambda kinds 23 to
 * 25 call. No file gives their content: each shows its title key (a row: the preset as text) and,
 * for the screens, a back button.
 */
public final class PresetScreens {
    private PresetScreens() {
    }

    public static void PresetsScreen(NavController navController, PresetsViewModel viewModel, MessageViewModel messageViewModel,
            SchedulerAction from, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("PresetsScreen", navController, composer, changed);
    }

    public static void PresetDetailScreen(PresetsViewModel viewModel, PresetItem preset, NavController navController,
            SchedulerAction from, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("PresetDetailScreen", navController, composer, changed);
    }

    public static void PresetItemRow(PresetItem preset, NavController navController, LabelResolver labelResolver,
            SchedulerAction from, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("PresetItemRow", null,
                Collections.singletonList(String.valueOf(preset)), Collections.emptyList(), composer, 0, 0);
    }
}
