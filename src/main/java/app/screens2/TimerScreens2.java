package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.billing.CheckoutAddressViewModel;
import app.capabilities2.WellbeingAc;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The name under which Java and Kotlin callers reach the timer and setup screens of
 * TimerScreens2.kt (class TimerScreens2Kt), with the argument order their compiled calls use.
 */
public final class TimerScreens2 {

    private TimerScreens2() {
    }

    /** The creation extras of a view model store owner (see TimerScreens2Kt.viewModelCreationExtras). */
    public static CreationExtras creationExtras(ViewModelStoreOwner owner) {
        return ViewModelExtrasKt.creationExtras(owner);
    }

    public static void RecalibrateScreen(int changed, ActionViewModel viewModel, NavController navController,
                                         String applianceId, Composer composer) {
        TimerScreens2Kt.RecalibrateScreen(applianceId, viewModel, navController, composer, changed);
    }

    public static void TimerSheetContent(WellbeingAc state, Function0 onNavBack, Function1 setSheetState,
                                         Composer composer, int changed) {
        TimerScreens2Kt.TimerSheetContent(state, onNavBack, setSheetState, composer, changed);
    }

    /**
     * The country list with the view models left to their defaults when null is passed (the
     * callers' compiled form drops the defaults mask).
     */
    public static void CountrySelectionScreen(Function1 onCountrySelected, Function0 onBack,
                                              ActionViewModel actionViewModel,
                                              CheckoutAddressViewModel checkoutAddressViewModel,
                                              Composer composer, int changed) {
        int defaults = (actionViewModel == null ? 0b100 : 0) | (checkoutAddressViewModel == null ? 0b1000 : 0);
        TimerScreens2Kt.CountrySelectionScreen(onCountrySelected, onBack, actionViewModel, checkoutAddressViewModel,
                composer, changed, defaults);
    }
}
