package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.appliance5.DishProgramAssistantViewModel;
import app.connectivity2.LabelResolver;
import app.internal.MelroZaModel;
import app.screens2.SettingsSection;
import app.selection.ApplianceOption;
import appliancescreens.ApplianceScreens;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Calls in compiled Compose form (explicit Composer and changed flags) that ScreenLambda makes;
 * Kotlin compiled with the Compose plugin cannot make them, Java can.
 */
public final class ScreenLambdaBridge {

    private ScreenLambdaBridge() {
    }

    /** The command buttons of ScreenLambda's lazy item (kind 1). */
    public static void SmallCommandButtons(List<?> commandButtons, boolean show, MelroZaModel resources, Function1 onCommandClick, Composer composer, int changed) {
        ApplianceScreens.SmallCommandButtons(commandButtons, show, resources, onCommandClick, composer, changed);
    }

    /**
     * The dish program assistant's screen (kind 0); a null translator takes the Koin default.
     * The screen is the same embedded or not and for every option.
     */
    public static void ApplianceNavHost2(LabelResolver translator, DishProgramAssistantViewModel viewModel, NavHostController navController, boolean isEmbedded, ApplianceOption option, Composer composer, int changed) {
        SettingsSection.NavigationHost(translator, viewModel, navController, composer, changed, translator == null ? 1 : 0);
    }
}
