package app.navigation9;

import S2.J_2;

import analytics.Analytics;
import analytics.EventType;

import androidx.lifecycle.c0_2;

import app.ui11.FeedRouter;

import screens2.NavigationHelper;

/**
 * Navigation actions chosen by classId; any value over 28 falls into the default and returns to
 * landingnew.
 */
public final class CheckoutNavActions implements DA.a_2 {
    public final int $r8$classId;
    public final J_2 $navController;

    public CheckoutNavActions(J_2 navHostController, int classId) {
        this.$r8$classId = classId;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // addRoute is used for plain forward steps; S2.w_2.s is used for the remaining
                // direct routes.
                NavigationHelper.addRoute(this.$navController, "deliveryAddressViewRoute");
                return pA.C_2.a;
            case 1:
                NavigationHelper.addRoute(this.$navController, "paymentMethodsListRoute");
                return pA.C_2.a;
            case 2:
                this.$navController.u();
                return pA.C_2.a;
            case 3:
                NavigationHelper.addRoute(this.$navController, "edit_phone_number_select_country_for_delivery");
                return pA.C_2.a;
            case 4:
                NavigationHelper.addRoute(this.$navController, "shippingMethodsViewRoute");
                return pA.C_2.a;
            case 5:
                // Flags onBackToCheckout on the current entry's saved state before popping, so the
                // screen underneath can tell a return from checkout apart from a fresh open.
                S2.w_2 navController = this.$navController;
                S2.n_2 currentEntry = navController.n();
                // With no current entry or no saved state handle, the flag is skipped but the pop
                // still runs.
                if (currentEntry != null) {
                    c0_2 savedStateHandle = currentEntry.b();
                    if (savedStateHandle != null) {
                        savedStateHandle.e(Boolean.TRUE, "onBackToCheckout");
                    }
                }
                navController.u();
                return pA.C_2.a;
            case 6:
                NavigationHelper.addRoute(this.$navController, "selectBillingCountryViewRoute");
                return pA.C_2.a;
            case 7:
                NavigationHelper.addRoute(this.$navController, "shippingMethodsViewRoute");
                return pA.C_2.a;
            case 8:
                S2.w_2 navController2 = this.$navController;
                S2.n_2 currentEntry2 = navController2.n();
                if (currentEntry2 != null) {
                    c0_2 savedStateHandle2 = currentEntry2.b();
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.e(Boolean.TRUE, "onBackToCheckout");
                    }
                }
                navController2.u();
                return pA.C_2.a;
            case 9:
                this.$navController.u();
                return pA.C_2.a;
            case 10:
                this.$navController.u();
                return pA.C_2.a;
            case 11:
                S2.w_2 navController3 = this.$navController;
                S2.n_2 currentEntry3 = navController3.n();
                if (currentEntry3 != null) {
                    c0_2 savedStateHandle3 = currentEntry3.b();
                    if (savedStateHandle3 != null) {
                        savedStateHandle3.e(Boolean.TRUE, "onBackToCheckout");
                    }
                }
                // Same flag, but the cart route is opened instead of popping; 11 and 12 behave
                // identically.
                FeedRouter.navigateTo(navController3, "shoppingCartViewRoute", false, null, 4);
                return pA.C_2.a;
            case 12:
                S2.w_2 navController4 = this.$navController;
                S2.n_2 currentEntry4 = navController4.n();
                if (currentEntry4 != null) {
                    c0_2 savedStateHandle4 = currentEntry4.b();
                    if (savedStateHandle4 != null) {
                        savedStateHandle4.e(Boolean.TRUE, "onBackToCheckout");
                    }
                }
                FeedRouter.navigateTo(navController4, "shoppingCartViewRoute", false, null, 4);
                return pA.C_2.a;
            case 13:
                S2.w_2 navController5 = this.$navController;
                S2.n_2 currentEntry5 = navController5.n();
                if (currentEntry5 != null) {
                    c0_2 savedStateHandle5 = currentEntry5.b();
                    if (savedStateHandle5 != null) {
                        savedStateHandle5.e(Boolean.TRUE, "onBackToCheckout");
                    }
                }
                navController5.u();
                return pA.C_2.a;
            case 14:
                // Confirmation exit goes to the products list rather than back through checkout.
                FeedRouter.navigateTo(this.$navController, "productsListViewRoute", false, null, 4);
                return pA.C_2.a;
            case 15:
                NavigationHelper.addRoute(this.$navController, "openSourceLicensesApp");
                return pA.C_2.a;
            case 16:
                this.$navController.u();
                return pA.C_2.a;
            case 17:
                NavigationHelper.addRoute(this.$navController, "home");
                return pA.C_2.a;
            case 18:
                S2.w_2.s(this.$navController, "no_user_manual", null, 6);
                return pA.C_2.a;
            case 19:
                this.$navController.u();
                return pA.C_2.a;
            case 20:
                this.$navController.u();
                return pA.C_2.a;
            case 21:
                // The tap is tracked before navigating, so the event is recorded even if
                // navigation fails.
                Analytics.instance.track(EventType.TAP, "betaProgramButton", qA.D_2.a);
                NavigationHelper.addRoute(this.$navController, "betaProgramViewRoute");
                return pA.C_2.a;
            case 22:
                S2.w_2.s(this.$navController, "appliance_location", null, 6);
                return pA.C_2.a;
            case 23:
                S2.w_2.s(this.$navController, "check_email_view", null, 6);
                return pA.C_2.a;
            case 24:
                this.$navController.u();
                return pA.C_2.a;
            case 25:
                // Routes sign_in_password and landingnew go through v with false, unlike the s
                // calls used for the other direct routes.
                S2.w_2.v(this.$navController, "sign_in_password", false);
                return pA.C_2.a;
            case 26:
                this.$navController.u();
                return pA.C_2.a;
            case 27:
                this.$navController.u();
                return pA.C_2.a;
            case 28:
                this.$navController.u();
                return pA.C_2.a;
            default:
                S2.w_2.v(this.$navController, "landingnew", false);
                return pA.C_2.a;
        }
    }
}
