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
 * 25 call: the presets list (app.presets.PresetsList), a preset (app.presets.PresetDetail, by its
 * item's id, the preset type's position) and a list row (its title key: the preset as text).
 */
public final class PresetScreens {
    private PresetScreens() {
    }

    public static void PresetsScreen(NavController navController, PresetsViewModel viewModel, MessageViewModel messageViewModel,
            SchedulerAction from, Composer composer, int changed) {
        app.presets.PresetsListKt.PresetsList(navController, viewModel, null, composer, changed, 4);
    }

    public static void PresetDetailScreen(PresetsViewModel viewModel, PresetItem preset, NavController navController,
            SchedulerAction from, Composer composer, int changed) {
        app.presets.PresetDetailKt.PresetDetail(navController, care.scheduler.data.PresetType.values()[preset.getId()], null, null, null,
                composer, changed, 28);
    }

    public static void PresetItemRow(PresetItem preset, NavController navController, LabelResolver labelResolver,
            SchedulerAction from, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("PresetItemRow", null,
                Collections.singletonList(String.valueOf(preset)), Collections.emptyList(), composer, 0, 0);
    }
}
