package app.care.cycle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.care.actions.CareViewModel;

/**
 * The last screens NavRouteBuilder draws, called in their compiled form (an explicit Composer and the
 * changed / default flags), which its Kotlin source cannot call directly. Each nested class stands
 * under the name that NavRouteBuilder imports. Kinds 1, 2, 4, 7, 10, 11 and 13 (RemoteModeCard,
 * ScreenRoutesA to F) are built by no caller in the tree and their screens are not in it: their
 * routes draw nothing.
 */
public final class NavRouteRoutes {
    private NavRouteRoutes() {
    }

    /** Kind 0: the care screen (NavRouteDestinations.kt). */
    public static final class CareScreens {
        public static void Route(CareViewModel viewModel, NavController navController, Composer composer, int changed) {
            NavRouteDestinationsKt.CareDestination(viewModel, navController, composer, changed);
        }
    }

    /** Kind 20: the received invitation; a null view model takes the screen's default (koinViewModel()). */
    public static final class NavigationUtils {
        public static void ConsentsRoute(int changed, ActionViewModel actionViewModel, NavController navController,
                String name, String invitationId, Composer composer) {
            NavRouteDestinationsKt.ReceivedInvitationScreen(actionViewModel, navController, name, invitationId, composer,
                    changed, actionViewModel == null ? 1 : 0);
        }
    }

    /** Kind 28: the feed item's survey, with the view model's default (koinViewModel()). */
    public static final class ContentConfig {
        public static void Route(NavController navController, Composer composer, int changed) {
            NavRouteDestinationsKt.BelnoRiaSurveyRoute(navController, null, composer, changed, 2);
        }
    }

    /** Kind 1 (no caller). */
    public static final class RemoteModeCard {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 2 (no caller). */
    public static final class ScreenRoutesA {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 13 (no caller). */
    public static final class ScreenRoutesB {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 11 (no caller). */
    public static final class ScreenRoutesC {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 4 (no caller). */
    public static final class ScreenRoutesD {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 10 (no caller). */
    public static final class ScreenRoutesE {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }

    /** Kind 7 (no caller). */
    public static final class ScreenRoutesF {
        public static void Route(NavController navController, Composer composer, int changed) {
        }
    }
}
