/*
 * Forwards one option group's screen to OptionsGroupScreen, passing all twelve arguments on in the
 * same order, the caller's Composer and changed bits included, so the callee does its own
 * recomposition bookkeeping.
 */
package app.ui.options.group;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.appliance5.DishProgramAssistantViewModel;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.internal.MelroZaModel;
import app.ui.options.OptionsGroupScreenKt;
import app.viewmapper.ProgramGroup;
import kotlin.jvm.functions.Function1;

/**
 * Bridge (not first-commit code): the options screen of one option group in the compiled form
 * app.actions7's ScreenContentLambda calls it (`OptionsComposables.OptionsScreen(spacing, group, ...,
 * composer, changed)`): app.ui.options' OptionsGroupScreen.
 */
public final class OptionsComposables {
    /**
     * Only the static call is used, so no instance can be made.
     */
    private OptionsComposables() {
    }

    /**
     * onClick arrives as a raw Function1, so its argument type is not checked here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void OptionsScreen(float spacing, ProgramGroup group, MelroZaModel resources, Function1 onClick,
                                     CareViewModel viewModel, boolean hideLottie, boolean updateAllOverlays,
                                     DishProgramAssistantViewModel dishViewModel, NavController navController,
                                     LabelResolver languageService, Composer composer, int changed) {
        // Nothing is added, dropped or reordered, so any change to OptionsGroupScreen's parameters
        // must be made here too.
        OptionsGroupScreenKt.OptionsGroupScreen(spacing, group, resources, onClick, viewModel, hideLottie,
                updateAllOverlays, dishViewModel, navController, languageService, composer, changed);
    }
}
