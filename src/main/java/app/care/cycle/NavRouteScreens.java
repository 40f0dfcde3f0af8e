package app.care.cycle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import app.coroutine4.ManageHouseholdScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * More screens NavRouteBuilder draws, called in their compiled form (an explicit Composer and the
 * changed / default flags), which its Kotlin source cannot call directly. Each nested class stands
 * under the name that NavRouteBuilder imports and hands on to the project's composable unchanged;
 * a null view model takes the composable's default (koinViewModel()).
 */
public final class NavRouteScreens {
    private NavRouteScreens() {
    }

    /** app/screens2/HouseholdScreens.kt. */
    public static final class HouseholdScreens {
        public static void HouseholdScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
            app.screens2.HouseholdScreens.HouseholdScreen(actionViewModel, navController, composer, changed, actionViewModel == null ? 1 : 0);
        }
    }

    /** app/screens2/InviteScreens.kt. */
    public static final class InviteScreens {
        public static void InviteScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
            app.screens2.InviteScreens.InviteScreen(actionViewModel, navController, composer, changed, actionViewModel == null ? 1 : 0);
        }
    }

    /** app/screens2/SettingsScreens3.kt. */
    public static final class SettingsScreens3 {
        public static void EditNameScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
            app.screens2.SettingsScreens3Kt.EditNameScreen(navController, actionViewModel, composer, changed, actionViewModel == null ? 2 : 0);
        }

        /** The voice assistants settings screen, as app.navigation9.SlidableRouteContent calls it. */
        public static void VoiceAssistantsScreen(ActionViewModel actionViewModel, NavController navController,
                kotlin.jvm.functions.Function2 showSnackBar, boolean goal, Function0 onBack, Composer composer, int changed) {
            app.screens2.SettingsScreens3Kt.VoiceAssistantsScreen(actionViewModel, navController, showSnackBar, goal, onBack, composer, changed);
        }
    }

    /** app/screens2/OptimizeSettingsScreens.kt. */
    public static final class OptimizeSettingsScreens {
        public static void layoutDirectionWrapper(NavController navController, Composer composer, int changed) {
            app.screens2.OptimizeSettingsScreens.layoutDirectionWrapper(navController, composer, changed);
        }
    }

    /** app/screens2/PaymentMethodComposables.kt. */
    public static final class PaymentMethodComposables {
        public static void PaymentScreenPreview(NavHostController navController, Composer composer, int changed) {
            app.screens2.PaymentMethodComposables.PaymentScreenPreview(navController, composer, changed);
        }
    }

    /** app/screens2/LogUtil.kt's AppNavHost (the manage-household screen). */
    public static final class LogUtil {
        public static void AppNavHost(ManageHouseholdScreen viewModel, NavHostController navController, Composer composer, int changed) {
            app.screens2.LogUtilKt.AppNavHost(viewModel, navController, composer, changed);
        }
    }

    /** app/ui10/ScreenHelpers3.kt's control testing screen, closed through [onNavigate]. */
    public static final class ScreenHelpers3 {
        public static void TestingScreen(Function0<Unit> onNavigate, Composer composer, int changed) {
            app.ui10.ScreenHelpers3Kt.ControlTestingScreen(onNavigate, composer, changed);
        }
    }

    /** app/screens2/SoundSettingsUi.kt's sounds screen, as a route (app/care/cycle/SoundSettingsRoute.kt). */
    public static final class SoundSettingsUi {
        public static void SoundSettingsScreen(NavController navController, Composer composer, int changed) {
            SoundSettingsRouteKt.SoundSettingsRoute(navController, composer, changed);
        }
    }
}
