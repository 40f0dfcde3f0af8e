/*
 * Turns a NavHostController into zero-argument click handlers. The classId fixed at construction
 * selects the single navigation step that invoke performs each time it is called. The steps are
 * pushing a route through NavigationHelper.addRoute, calling navigate directly, popping, popping
 * back to a named route, or moving through FeedRouter. Cases 5, 8, 11, 12 and 13 first write
 * onBackToCheckout = true into a back-stack entry's SavedStateHandle. Every branch returns
 * Unit.INSTANCE.
 */
package app.navigation9;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

import analytics.Analytics;
import com.datadog.android.rum.RumActionType;

import androidx.lifecycle.SavedStateHandle;

import app.ui11.FeedRouter;

import screens2.NavigationHelper;

/**
 * Cases 0 to 28 are listed explicitly. The default branch handles 29 and any other value.
 */
public final class CheckoutNavActions implements Function0 {
    public final int $r8$classId;
    public final NavHostController $navController;

    public CheckoutNavActions(NavHostController navHostController, int classId) {
        this.$r8$classId = classId;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // addRoute is used for plain forward steps; NavController.s is used for the remaining
                // direct routes.
                NavigationHelper.addRoute(this.$navController, "deliveryAddressViewRoute");
                return Unit.INSTANCE;
            case 1:
                NavigationHelper.addRoute(this.$navController, "paymentMethodsListRoute");
                return Unit.INSTANCE;
            case 2:
                // popBackStack returns false when nothing could be popped; that result is ignored
                // here and in every other pop branch.
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                NavigationHelper.addRoute(this.$navController, "edit_phone_number_select_country_for_delivery");
                return Unit.INSTANCE;
            case 4:
                NavigationHelper.addRoute(this.$navController, "shippingMethodsViewRoute");
                return Unit.INSTANCE;
            case 5:
                // Flags onBackToCheckout on the previous entry's saved state before popping, so the
                // screen underneath can tell a return from checkout apart from a fresh open.
                NavController navController = this.$navController;
                NavBackStackEntry currentEntry = navController.getPreviousBackStackEntry();
                // With no previous entry or no saved state handle, the flag is skipped but the pop
                // still runs.
                if (currentEntry != null) {
                    SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("onBackToCheckout", Boolean.TRUE);
                    }
                }
                // The pop must come after the write. Once popped, the previous entry becomes
                // current, and getPreviousBackStackEntry would then point one level further down.
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                NavigationHelper.addRoute(this.$navController, "selectBillingCountryViewRoute");
                return Unit.INSTANCE;
            case 7:
                NavigationHelper.addRoute(this.$navController, "shippingMethodsViewRoute");
                return Unit.INSTANCE;
            // Case 8 repeats case 5: mark the previous entry, then pop.
            case 8:
                NavController navController2 = this.$navController;
                NavBackStackEntry currentEntry2 = navController2.getPreviousBackStackEntry();
                if (currentEntry2 != null) {
                    SavedStateHandle savedStateHandle2 = currentEntry2.getSavedStateHandle();
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.set("onBackToCheckout", Boolean.TRUE);
                    }
                }
                navController2.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            // Unlike cases 5, 8 and 13, the flag goes on the current entry, the one being left,
            // before navigateBackTo runs.
            case 11:
                NavController navController3 = this.$navController;
                NavBackStackEntry currentEntry3 = navController3.getCurrentBackStackEntry();
                if (currentEntry3 != null) {
                    SavedStateHandle savedStateHandle3 = currentEntry3.getSavedStateHandle();
                    if (savedStateHandle3 != null) {
                        savedStateHandle3.set("onBackToCheckout", Boolean.TRUE);
                    }
                }
                // Same flag, then back to the cart underneath (opened only when it is not on the
                // stack: a new copy on top made back return here); 11 and 12 behave identically.
                FeedRouter.navigateBackTo(navController3, "shoppingCartViewRoute", false, null, 4);
                return Unit.INSTANCE;
            case 12:
                NavController navController4 = this.$navController;
                NavBackStackEntry currentEntry4 = navController4.getCurrentBackStackEntry();
                if (currentEntry4 != null) {
                    SavedStateHandle savedStateHandle4 = currentEntry4.getSavedStateHandle();
                    if (savedStateHandle4 != null) {
                        savedStateHandle4.set("onBackToCheckout", Boolean.TRUE);
                    }
                }
                FeedRouter.navigateBackTo(navController4, "shoppingCartViewRoute", false, null, 4);
                return Unit.INSTANCE;
            // Case 13 repeats case 5.
            case 13:
                NavController navController5 = this.$navController;
                NavBackStackEntry currentEntry5 = navController5.getPreviousBackStackEntry();
                if (currentEntry5 != null) {
                    SavedStateHandle savedStateHandle5 = currentEntry5.getSavedStateHandle();
                    if (savedStateHandle5 != null) {
                        savedStateHandle5.set("onBackToCheckout", Boolean.TRUE);
                    }
                }
                navController5.popBackStack();
                return Unit.INSTANCE;
            case 14:
                // Case 14 moves forward to productsListViewRoute through FeedRouter.navigateTo
                // rather than back through navigateBackTo.
                FeedRouter.navigateTo(this.$navController, "productsListViewRoute", false, null, 4);
                return Unit.INSTANCE;
            case 15:
                NavigationHelper.addRoute(this.$navController, "openSourceLicensesApp");
                return Unit.INSTANCE;
            case 16:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                NavigationHelper.addRoute(this.$navController, "home");
                return Unit.INSTANCE;
            case 18:
                // Cases 18, 22 and 23 call navigate with no options or extras, so the route is
                // pushed on top of the current stack.
                this.$navController.navigate("no_user_manual", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 19:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 21:
                // The tap is recorded as a TAP action named betaProgramButton with an empty
                // attribute map before the route is pushed. Reordering these steps would log the
                // tap only after navigation succeeds.
                Analytics.instance.track(RumActionType.TAP, "betaProgramButton", kotlin.collections.MapsKt.emptyMap());
                NavigationHelper.addRoute(this.$navController, "betaProgramViewRoute");
                return Unit.INSTANCE;
            case 22:
                this.$navController.navigate("appliance_location", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 23:
                this.$navController.navigate("check_email_view", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 24:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                // With inclusive false, this pops every entry above sign_in_password and leaves
                // that entry on top. If no such route is on the stack, nothing is popped.
                this.$navController.popBackStack("sign_in_password", false);
                return Unit.INSTANCE;
            case 26:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            default:
                // The default branch does the same for landingnew: the screens above it are
                // removed and landingnew stays.
                this.$navController.popBackStack("landingnew", false);
                return Unit.INSTANCE;
        }
    }
}
