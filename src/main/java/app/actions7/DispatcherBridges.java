package app.actions7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.appliance13.ApplianceModel;
import app.care.acsnooze.AcSnoozeViewModel;
import app.care.actions.CareViewModel;
import app.care.lormelix.CareLormeLixViewModel;
import app.connectivity2.LabelResolver;
import app.control.ApplianceState;
import app.control.SaveViewModel;
import app.dispatch.HoodFilterGuideViewState;
import app.filter3.GuideStep;
import app.filter3.HobFilterViewState;
import app.filter3.StepDetail;
import app.internal.MelroZaModel;
import app.pelrovo.ui2.PelrovoInstructionsViewModel;
import app.pelrovo.ui2.PelrovoScanViewModel;
import app.product.ImageContentDetails;
import app.snackbar.SnackbarController;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import restoredefaults.RestoreDefaultsViewModel;

/**
 * The composables of {@link ComposableDispatcher} in the form its kinds call them (arguments, Composer,
 * changed flags), where their holders keep them in another shape or not at all. Each nested class
 * stands under the holder's name and hands the call on to the composable's compiled form (the
 * tree's way: app.navigation9.RouteScreenBridges, app.dispatch4.SetupScreenBridges). A parameter
 * with a default value is given, so the defaults mask is 0. Where the arguments go to other
 * positions, only the force bit of the changed flags is handed on.
 */
public final class DispatcherBridges {
    private DispatcherBridges() {
    }

    /** Kind 1: the air conditioner snooze menu screen. */
    public static final class ProductSetupScreens {
        public static void showMenuScreen(NavController navController, AcSnoozeViewModel viewModel,
                                          SnackbarController snackbarController, Composer composer, int changed) {
            app.screens2.ProductSetupScreensKt.showMenuScreen(navController, viewModel, snackbarController, composer, changed);
        }
    }

    /** Kind 4: the cycle information sheet (DispatcherContent). */
    public static final class CycleInfoSheet {
        public static void CycleInfoContent(MelroZaModel resources, ApplianceModel appliance, String title,
                                            Composer composer, int changed) {
            DispatcherContent.CycleInfoContent(resources, appliance, title, composer, changed);
        }
    }

    /** Kind 5: a button in a button look (DispatcherContent). */
    public static final class ButtonComposables {
        public static void ConfigButton(Modifier modifier, buttons.ButtonConfig config, Function1 onClick,
                                        Composer composer, int changed) {
            DispatcherContent.ConfigButton(modifier, config, onClick, composer, changed);
        }
    }

    /**
     * Kind 6: the care view model's top bar screen (app.screens2.RadioOptionScreens.TopBarScreen
     * is the program controller's, of another shape).
     */
    public static final class RadioOptionScreens {
        public static void TopBarScreen(LabelResolver labelResolver, CareViewModel viewModel, NavController navController,
                                        Composer composer, int changed) {
            DispatcherContent.CareTopBarContent(labelResolver, viewModel, navController, composer, changed);
        }
    }

    /** Kind 7: the restore defaults sheet. */
    public static final class DelayStartScreens {
        public static void applyProgramSheet(RestoreDefaultsViewModel viewModel, Function1 showSnackbar, Function1 onSheetToggle,
                                             Composer composer, int changed) {
            app.screens2.DelayStartScreens.INSTANCE.applyProgramSheet(viewModel, showSnackbar, onSheetToggle, composer, changed);
        }
    }

    /** Kind 8: the care suggestion screen of [viewModel]. */
    public static final class ApplianceUtilsKt {
        public static void AppScreen(CareLormeLixViewModel viewModel, NavController navController, Function1 onResult,
                                     Composer composer, int changed) {
            DispatcherContent.CareSuggestionContent(viewModel, navController, onResult, composer, changed);
        }
    }

    /** Kinds 9 and 10: the fan tile and the fan switch of the save screen (DispatcherContent). */
    public static final class RemoteScreens {
        public static void showSettingsContent(ApplianceState state, Modifier modifier, Function1 onSelect,
                                               Composer composer, int changed) {
            DispatcherContent.FanSettingsContent(state, modifier, onSelect, composer, changed);
        }

        public static void showChildLockToggle(ApplianceState state, SaveViewModel viewModel, LabelResolver labels,
                                               Composer composer, int changed) {
            DispatcherContent.FanStateToggle(state, viewModel, labels, composer, changed);
        }
    }

    /** Kind 11: an option row (DispatcherContent). */
    public static final class SnackBarHost {
        public static void OptionItem(caldatia.OptionUtils option, String title, String subtitle, Composer composer, int changed) {
            DispatcherContent.OptionItem(option, title, subtitle, composer, changed);
        }
    }

    /** Kind 14: the popup of the given items. */
    public static final class SettingsScreens {
        public static void showDismissibleDialog(ArrayList list, Alignment alignment, Function0 onDismissRequest,
                                                 Composer composer, int changed) {
            app.screens2.SettingsScreens.showDismissibleDialog(list, alignment, onDismissRequest, composer, changed, 0);
        }
    }

    /** Kinds 15 to 18: the configuration card and the filter guides (DispatcherContent, app.screens2.RemoteModeCard). */
    public static final class RemoteModeCard {
        public static void ConfigCard(NavController navController, String title, app.feed.ui.AppConfig config,
                                      Composer composer, int changed) {
            DispatcherContent.ConfigCard(navController, title, config, composer, changed);
        }

        public static void GuideStepItem(GuideStep step, String number, LabelResolver labels, Composer composer, int changed) {
            DispatcherContent.GuideStepItem(step, number, labels, composer, changed);
        }

        /** One step of a filter's instructions; the number is not shown (the step's tab title names it). */
        public static void StepDetailItem(StepDetail step, String number, LabelResolver labels, Composer composer, int changed) {
            app.screens2.RemoteModeCard.RemoteModeCardContent(step, labels, composer, changed & 1);
        }

        public static void HobFilterContent(LabelResolver labels, HobFilterViewState state, Function0 onReset,
                                            Composer composer, int changed) {
            DispatcherContent.HobFilterContent(labels, state, onReset, composer, changed);
        }
    }

    /** Kind 20: the product's image with [text] as its one badge (app.ui10 ProductImageSection). */
    public static final class ByteArrayUtils {
        public static void ImageContent(Modifier modifier, ImageContentDetails details, String text, Composer composer, int changed) {
            app.ui10.ProductDetailsSectionsKt.ProductImageSection(modifier, details,
                    text == null || text.isEmpty() ? Collections.emptyList() : Collections.singletonList(text), composer, changed & 0b1111);
        }
    }

    /** Kind 23: the warning events of the action view model. */
    public static final class FeedScreens {
        public static void CollectWarningEvents(ActionViewModel viewModel, Function2 onWarningWithAction, Function1 onWarning,
                                                Composer composer, int changed) {
            app.ui10.FeedScreens.CollectWarningEvents(viewModel, onWarningWithAction, onWarning, composer, changed, 0);
        }
    }

    /** Kind 24: the how-to screen. */
    public static final class PelrovoHowToContent {
        public static void HowToScreen(PelrovoInstructionsViewModel viewModel, LabelResolver labels, NavController navController,
                                       Composer composer, int changed) {
            app.ui10.PelrovoHowToContent.HowToScreen(viewModel, labels, navController, composer, changed, 0);
        }
    }

    /** Kind 27: the hood filter guide (DispatcherContent). */
    public static final class DividerComposable {
        public static void HoodFilterGuideContent(LabelResolver labels, HoodFilterGuideViewState state, Function0 onDone,
                                                  Composer composer, int changed) {
            DispatcherContent.HoodFilterGuideContent(labels, state, onDone, composer, changed);
        }
    }

    /** Kind 28 (the default): the scan steps screen. */
    public static final class StepsScreenHelpers {
        public static void stepsScreen(LabelResolver labels, NavController navController, PelrovoScanViewModel viewModel,
                                       Composer composer, int changed) {
            app.ui11.StepsScreenHelpers.stepsScreen(labels, navController, viewModel, composer, changed, 0);
        }
    }
}
