package app.navigation12;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.appliance.model.Appliance;
import app.ui11.TextCodec;
import app.wellbeing.model.FilterStatus;
import kotlin.jvm.functions.Function0;

/**
 * Adapter (not first-commit code): the functions of NavigationScreens.kt under the names and in the
 * form their callers use (`NavigationScreens.x(...)`, static; composables in their compiled form
 * with an explicit Composer and changed flags, which only Java can call from Kotlin and Java alike).
 * Each one hands on to the function of NavigationScreensKt that does the work.
 */
public final class NavigationScreens {

    private NavigationScreens() {
    }

    /** The "id" argument of the entry; a missing bundle or id gives "", meaning no appliance. */
    public static String getIdFromBundle(NavBackStackEntry entry) {
        return NavigationScreensKt.applianceIdArgument(entry);
    }

    /**
     * The status of the appliance's filter of [filterType] where it is a TextCodec (what the filter
     * screen takes); null when there is no such appliance, filter status or TextCodec, and the
     * caller then renders nothing.
     */
    public static TextCodec findFilterByType(ActionViewModel viewModel, String applianceId, app.filters.FilterType filterType) {
        FilterStatus status = NavigationScreensKt.filterStatus(viewModel, applianceId, filterType);
        return status instanceof TextCodec ? (TextCodec) status : null;
    }

    /** The selected appliance of the store, recomposing the caller on each store change. */
    public static Appliance getCurrentAppState(ActionViewModel viewModel, Composer composer) {
        return NavigationScreensKt.selectedAppliance(viewModel, composer, 0);
    }

    /** The home screen (HomeView): onBack adds an appliance, onNext signs in. */
    public static void HomeScreen(int changed, Function0 onBack, Function0 onNext, ActionViewModel settings, NavController controller, Composer composer) {
        NavigationScreensKt.HomeView(settings, controller, onBack, onNext, composer, changed, 0);
    }

    /** The discount code screen's buttons (copy the code, open the shop). */
    public static void FilterCodeSection(SnackbarHostState snackbarHostState, String shopUrl, String discountCode, Composer composer, int changed) {
        NavigationScreensKt.DiscountCodeButtons(snackbarHostState, shopUrl, discountCode, composer, changed);
    }

    /** The discount code screen with its back navigation. */
    public static void BackNavigationScaffold(NavController navController, String discountCode, String expiryDate, String shopUrl, Composer composer, int changed) {
        NavigationScreensKt.DiscountCodeView(navController, discountCode, expiryDate, shopUrl, composer, changed);
    }
}
