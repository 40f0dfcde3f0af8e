package app.navigation9;

import S2.J_2;

import adapters.NavigationAdapter;

import android.os.BaseBundle;

import app.feed.ui.ScreenActionRef;

import floorplan.FloatingPlan;

import app.ui11.ShoppingCartUi;

import parser.ParserContext;

import app.productdetails.ui.ProductDetailsViews;

import app.coroutine.timed.RouteNavigationLambda;
import app.coroutine.timed.RouteNavigator;

import app.screens2.AirDirectionComposables;
import app.screens2.AppButton;
import app.screens2.CheckoutScreens;
import app.screens2.CheckoutScreens2;
import app.screens2.PaymentMethodComposables;
import screens2.ScreenScaffold;
import screens2.ShoppingCartPaymentScreen;

import app.ui10.ComposeScreens2;
import app.ui10.FeedItemComposeKt;
import app.ui10.ShopComposables;

import v0.W0_2;

import y0.Q_2;

/**
 * Screen content for the checkout and shop routes, one case per classId; every value above 10
 * falls into the air direction screen.
 */
public final class CheckoutComposableRoutes implements DA.p_2 {
    public final int $r8$classId;
    public final J_2 $navController;
    public final W0_2 viewModel;

    /**
     * The two constructors take the same arguments in swapped order and store them identically, so
     * either can be used.
     */
    public CheckoutComposableRoutes(J_2 navHostController, W0_2 snackbarHostState, int classId) {
        this.$r8$classId = classId;
        this.$navController = navHostController;
        this.viewModel = snackbarHostState;
    }

    public CheckoutComposableRoutes(W0_2 snackbarHostState, J_2 navHostController, int classId) {
        this.$r8$classId = classId;
        this.viewModel = snackbarHostState;
        this.$navController = navHostController;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                Z.z_2 animatedContentScope = (Z.z_2) obj;
                S2.n_2 navBackStackEntry = (S2.n_2) obj2;
                y0.p_2 composer = (y0.p_2) obj3;
                // Each case checks its arguments and opens a composer group before reading the
                // remembered lambdas; the group key and the closing q(false) must stay paired or
                // composition breaks.
                ParserContext.validateArgs((Number) obj4, animatedContentScope, "$this$slideComposable", navBackStackEntry, "it");
                composer.T(-836683866);
                J_2 navHostController = this.$navController;
                // A lambda is rebuilt only when the controller changed or nothing is cached yet;
                // otherwise the remembered instance is reused, so recomposition never allocates a
                // fresh action.
                boolean changed6 = composer.i(navHostController);
                Object cached = composer.J();
                Q_2 empty = y0.l_2.a;
                // The empty sentinel marks a slot with no value yet, which is true on first
                // composition.
                if (changed6 || cached == empty) {
                    cached = new RouteNavigator(navHostController, 25);
                    composer.d0(cached);
                }
                DA.a_2 clickAction = (DA.a_2) cached;
                // nextGroupChanged moves to the next remembered slot and reports whether the
                // controller changed; the calls must keep their order, since slots are matched by
                // position.
                boolean changed10 = ParserContext.nextGroupChanged(-836679794, navHostController, composer, false);
                Object cached10 = composer.J();
                if (changed10 || cached10 == empty) {
                    // The integer passed to RouteNavigator, OtaUpdateServiceState and
                    // CheckoutNavActions selects the action inside that class; renumbering a case
                    // here changes which screen a tap opens.
                    cached10 = new OtaUpdateServiceState(navHostController, 1);
                    composer.d0(cached10);
                }
                DA.k_2 function1 = (DA.k_2) cached10;
                composer.q(false);
                // The trailing int is a flags value for the callee and must match the parameters
                // it receives.
                ScreenScaffold.render(clickAction, this.viewModel, function1, null, composer, 48);
                return pA.C_2.a;
            case 1:
                Z.z_2 animatedContentScope2 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry2 = (S2.n_2) obj2;
                y0.p_2 composer2 = (y0.p_2) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope2, "$this$slideComposable", navBackStackEntry2, "it");
                composer2.T(-836667707);
                J_2 navHostController2 = this.$navController;
                boolean changed11 = composer2.i(navHostController2);
                Object cached11 = composer2.J();
                Q_2 empty2 = y0.l_2.a;
                if (changed11 || cached11 == empty2) {
                    cached11 = new RouteNavigator(navHostController2, 26);
                    composer2.d0(cached11);
                }
                DA.a_2 clickAction2 = (DA.a_2) cached11;
                boolean changed12 = ParserContext.nextGroupChanged(-836658870, navHostController2, composer2, false);
                Object cached12 = composer2.J();
                if (changed12 || cached12 == empty2) {
                    cached12 = new RouteNavigator(navHostController2, 27);
                    composer2.d0(cached12);
                }
                DA.a_2 clickAction2b = (DA.a_2) cached12;
                composer2.q(false);
                FeedItemComposeKt.render(this.viewModel, null, clickAction2, clickAction2b, composer2, 6);
                return pA.C_2.a;
            case 2:
                Z.m_2 composableScope = (Z.m_2) obj;
                S2.n_2 navBackStackEntry3 = (S2.n_2) obj2;
                y0.p_2 composer3 = (y0.p_2) obj3;
                FloatingPlan.checkArgs((Number) obj4, composableScope, "$this$composable", navBackStackEntry3, "it");
                composer3.T(-836648920);
                J_2 navHostController3 = this.$navController;
                boolean changed13 = composer3.i(navHostController3);
                Object cached13 = composer3.J();
                Q_2 empty3 = y0.l_2.a;
                if (changed13 || cached13 == empty3) {
                    cached13 = new OtaUpdateServiceState(navHostController3, 2);
                    composer3.d0(cached13);
                }
                DA.k_2 function1b = (DA.k_2) cached13;
                boolean changed14 = ParserContext.nextGroupChanged(-836645600, navHostController3, composer3, false);
                Object cached14 = composer3.J();
                if (changed14 || cached14 == empty3) {
                    cached14 = new RouteNavigator(navHostController3, 28);
                    composer3.d0(cached14);
                }
                DA.a_2 clickAction2c = (DA.a_2) cached14;
                composer3.q(false);
                W0_2 state3 = this.viewModel;
                // Unlike the other cases, the controller is passed straight through as well as
                // wrapped in the remembered lambdas.
                ShopComposables.render(this.$navController, state3, null, null, function1b, clickAction2c, composer3, 48);
                return pA.C_2.a;
            case 3:
                Z.z_2 animatedContentScope3 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry4 = (S2.n_2) obj2;
                y0.p_2 composer4 = (y0.p_2) obj3;
                BaseBundle arguments = ParserContext.argumentsOf((Number) obj4, animatedContentScope3, "$this$slideComposable", navBackStackEntry4, "backStackEntry");
                // With no productCode argument nothing is drawn and no group is opened, so the
                // composer stays balanced.
                String string = arguments != null ? arguments.getString("productCode") : null;
                if (string != null) {
                    composer4.T(-7248891);
                    J_2 navHostController4 = this.$navController;
                    boolean changed15 = composer4.i(navHostController4);
                    Object cached15 = composer4.J();
                    // The guarded cases compare against the sentinel directly because only one
                    // lambda is remembered.
                    if (changed15 || cached15 == y0.l_2.a) {
                        cached15 = new RouteNavigator(navHostController4, 29);
                        composer4.d0(cached15);
                    }
                    DA.a_2 clickAction2d = (DA.a_2) cached15;
                    composer4.q(false);
                    ProductDetailsViews.render(string, clickAction2d, this.viewModel, null, composer4, 384);
                }
                return pA.C_2.a;
            case 4:
                Z.z_2 animatedContentScope4 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry5 = (S2.n_2) obj2;
                y0.p_2 composer5 = (y0.p_2) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope4, "$this$slideComposable", navBackStackEntry5, "it");
                composer5.T(-836615673);
                J_2 navHostController5 = this.$navController;
                boolean changed16 = composer5.i(navHostController5);
                Object cached16 = composer5.J();
                Q_2 empty5 = y0.l_2.a;
                if (changed16 || cached16 == empty5) {
                    // CheckoutNavActions 0, 1 and 2 open the delivery address and payment method
                    // routes and pop the stack.
                    cached16 = new CheckoutNavActions(navHostController5, 0);
                    composer5.d0(cached16);
                }
                DA.a_2 clickAction3 = (DA.a_2) cached16;
                boolean changed17 = ParserContext.nextGroupChanged(-836610910, navHostController5, composer5, false);
                Object cached17 = composer5.J();
                if (changed17 || cached17 == empty5) {
                    cached17 = new CheckoutNavActions(navHostController5, 1);
                    composer5.d0(cached17);
                }
                DA.a_2 clickAction4 = (DA.a_2) cached17;
                boolean changed18 = ParserContext.nextGroupChanged(-836607592, navHostController5, composer5, false);
                Object cached18 = composer5.J();
                if (changed18 || cached18 == empty5) {
                    cached18 = new NavigationAdapter(1, navHostController5);
                    composer5.d0(cached18);
                }
                DA.o_2 composableLambda2 = (DA.o_2) cached18;
                boolean changed19 = ParserContext.nextGroupChanged(-836603126, navHostController5, composer5, false);
                Object cached19 = composer5.J();
                if (changed19 || cached19 == empty5) {
                    cached19 = new CheckoutNavActions(navHostController5, 2);
                    composer5.d0(cached19);
                }
                DA.a_2 clickAction4b = (DA.a_2) cached19;
                composer5.q(false);
                // Two leading args are left as null, presumably so the callee uses its own
                // defaults.
                ShoppingCartUi.render(this.viewModel, null, null, null, clickAction3, clickAction4, composableLambda2, clickAction4b, this.$navController, composer5, 6);
                return pA.C_2.a;
            case 5:
                Z.z_2 animatedContentScope5 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry6 = (S2.n_2) obj2;
                y0.p_2 composer6 = (y0.p_2) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope5, "$this$slideComposable", navBackStackEntry6, "it");
                composer6.T(-836580961);
                J_2 navHostController6 = this.$navController;
                boolean changed20 = composer6.i(navHostController6);
                Object cached20 = composer6.J();
                Q_2 empty6 = y0.l_2.a;
                if (changed20 || cached20 == empty6) {
                    cached20 = new CheckoutNavActions(navHostController6, 3);
                    composer6.d0(cached20);
                }
                DA.a_2 clickAction5 = (DA.a_2) cached20;
                boolean changed21 = ParserContext.nextGroupChanged(-836592699, navHostController6, composer6, false);
                Object cached21 = composer6.J();
                if (changed21 || cached21 == empty6) {
                    cached21 = new RouteNavigationLambda(navHostController6, 3);
                    composer6.d0(cached21);
                }
                // A suspend lambda is remembered the same way as the click actions and is used for
                // coroutine work tied to this route.
                DA.n_2 suspendLambda = (DA.n_2) cached21;
                boolean changed22 = ParserContext.nextGroupChanged(-836585273, navHostController6, composer6, false);
                Object cached22 = composer6.J();
                if (changed22 || cached22 == empty6) {
                    cached22 = new CheckoutNavActions(navHostController6, 4);
                    composer6.d0(cached22);
                }
                DA.a_2 clickAction6 = (DA.a_2) cached22;
                boolean changed23 = ParserContext.nextGroupChanged(-836575851, navHostController6, composer6, false);
                Object cached23 = composer6.J();
                if (changed23 || cached23 == empty6) {
                    cached23 = new CheckoutNavActions(navHostController6, 5);
                    composer6.d0(cached23);
                }
                DA.a_2 clickAction6b = (DA.a_2) cached23;
                composer6.q(false);
                // Checkout actions 3, 4 and 5: pick phone country, shipping methods, and pop while
                // setting onBackToCheckout.
                CheckoutScreens2.render(this.viewModel, null, this.$navController, clickAction5, suspendLambda, clickAction6, clickAction6b, composer6, 6);
                return pA.C_2.a;
            case 6:
                Z.z_2 animatedContentScope6 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry7 = (S2.n_2) obj2;
                y0.p_2 composer7 = (y0.p_2) obj3;
                BaseBundle arguments2 = ParserContext.argumentsOf((Number) obj4, animatedContentScope6, "$this$slideComposable", navBackStackEntry7, "backStackEntry");
                // Both address arguments may be null; unlike the product route, the screen is
                // drawn even without them.
                String string2 = arguments2 != null ? arguments2.getString("deliveryAddressFields") : null;
                BaseBundle arguments3 = navBackStackEntry7.a();
                String string3 = arguments3 != null ? arguments3.getString("billingAddressFields") : null;
                composer7.T(-836534328);
                J_2 navHostController7 = this.$navController;
                boolean changed24 = composer7.i(navHostController7);
                Object cached24 = composer7.J();
                Q_2 empty7 = y0.l_2.a;
                if (changed24 || cached24 == empty7) {
                    cached24 = new CheckoutNavActions(navHostController7, 6);
                    composer7.d0(cached24);
                }
                DA.a_2 clickAction7 = (DA.a_2) cached24;
                boolean changed25 = ParserContext.nextGroupChanged(-836530813, navHostController7, composer7, false);
                Object cached25 = composer7.J();
                if (changed25 || cached25 == empty7) {
                    cached25 = new CheckoutNavActions(navHostController7, 7);
                    composer7.d0(cached25);
                }
                DA.a_2 clickAction8 = (DA.a_2) cached25;
                boolean changed26 = ParserContext.nextGroupChanged(-836527883, navHostController7, composer7, false);
                Object cached26 = composer7.J();
                if (changed26 || cached26 == empty7) {
                    cached26 = new CheckoutNavActions(navHostController7, 8);
                    composer7.d0(cached26);
                }
                DA.a_2 clickAction8b = (DA.a_2) cached26;
                composer7.q(false);
                // Actions 6, 7 and 8: billing country, shipping methods, and pop with
                // onBackToCheckout.
                CheckoutScreens.render(this.viewModel, null, string2, string3, this.$navController, clickAction7, clickAction8, clickAction8b, composer7, 6);
                return pA.C_2.a;
            case 7:
                Z.z_2 animatedContentScope7 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry8 = (S2.n_2) obj2;
                y0.p_2 composer8 = (y0.p_2) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope7, "$this$slideComposable", navBackStackEntry8, "it");
                composer8.T(-836471113);
                J_2 navHostController8 = this.$navController;
                boolean changed27 = composer8.i(navHostController8);
                Object cached27 = composer8.J();
                Q_2 empty8 = y0.l_2.a;
                if (changed27 || cached27 == empty8) {
                    cached27 = new CheckoutNavActions(navHostController8, 11);
                    composer8.d0(cached27);
                }
                DA.a_2 clickAction9 = (DA.a_2) cached27;
                boolean changed28 = ParserContext.nextGroupChanged(-836461513, navHostController8, composer8, false);
                Object cached28 = composer8.J();
                if (changed28 || cached28 == empty8) {
                    cached28 = new CheckoutNavActions(navHostController8, 12);
                    composer8.d0(cached28);
                }
                DA.a_2 clickAction9b = (DA.a_2) cached28;
                composer8.q(false);
                // Actions 11 and 12 both set onBackToCheckout and go to the shopping cart route.
                PaymentMethodComposables.render(this.viewModel, null, null, clickAction9, clickAction9b, composer8, 6);
                return pA.C_2.a;
            case 8:
                Z.z_2 animatedContentScope8 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry9 = (S2.n_2) obj2;
                y0.p_2 composer9 = (y0.p_2) obj3;
                BaseBundle arguments4 = ParserContext.argumentsOf((Number) obj4, animatedContentScope8, "$this$slideComposable", navBackStackEntry9, "backStackEntry");
                String string4 = arguments4 != null ? arguments4.getString("shoppingCartCurrency") : null;
                BaseBundle arguments5 = navBackStackEntry9.a();
                String string5 = arguments5 != null ? arguments5.getString("shoppingCartPaymentAmount") : null;
                // The amount arrives as a string and is parsed here; if it is missing or does not
                // parse, the payment screen is skipped along with a missing currency, e.g. "12.50"
                // becomes 12.5.
                Double parseDouble = string5 != null ? UB.u_2.d(string5) : null;
                BaseBundle arguments6 = navBackStackEntry9.a();
                String string6 = arguments6 != null ? arguments6.getString("shoppingCartEmail") : null;
                // The email may be null; only currency and amount are required.
                if (string4 != null && parseDouble != null) {
                    double doubleValue = parseDouble.doubleValue();
                    composer9.T(-836408039);
                    J_2 navHostController9 = this.$navController;
                    boolean changed29 = composer9.i(navHostController9);
                    Object cached29 = composer9.J();
                    Q_2 empty9 = y0.l_2.a;
                    if (changed29 || cached29 == empty9) {
                        cached29 = new RouteNavigationLambda(navHostController9, 4);
                        composer9.d0(cached29);
                    }
                    DA.n_2 suspendLambda2 = (DA.n_2) cached29;
                    boolean changed30 = ParserContext.nextGroupChanged(-836401228, navHostController9, composer9, false);
                    Object cached30 = composer9.J();
                    if (changed30 || cached30 == empty9) {
                        cached30 = new CheckoutNavActions(navHostController9, 13);
                        composer9.d0(cached30);
                    }
                    DA.a_2 clickAction10 = (DA.a_2) cached30;
                    composer9.q(false);
                    // Actions 13 and RouteNavigationLambda 4: pop with onBackToCheckout, plus
                    // coroutine work for this route.
                    ShoppingCartPaymentScreen.render(this.viewModel, string4, doubleValue, string6, null, null, suspendLambda2, clickAction10, composer9, 6);
                }
                return pA.C_2.a;
            case 9:
                Z.z_2 animatedContentScope9 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry10 = (S2.n_2) obj2;
                y0.p_2 composer10 = (y0.p_2) obj3;
                BaseBundle arguments7 = ParserContext.argumentsOf((Number) obj4, animatedContentScope9, "$this$slideComposable", navBackStackEntry10, "backStackEntry");
                String string7 = arguments7 != null ? arguments7.getString("orderConfirmation") : null;
                BaseBundle arguments8 = navBackStackEntry10.a();
                String string8 = arguments8 != null ? arguments8.getString("paymentMethodType") : null;
                composer10.T(-836364478);
                J_2 navHostController10 = this.$navController;
                boolean changed31 = composer10.i(navHostController10);
                Object cached31 = composer10.J();
                if (changed31 || cached31 == y0.l_2.a) {
                    cached31 = new CheckoutNavActions(navHostController10, 14);
                    composer10.d0(cached31);
                }
                DA.a_2 clickAction11 = (DA.a_2) cached31;
                composer10.q(false);
                // Confirmation and payment type may both be null; action 14 returns to the
                // products list.
                ComposeScreens2.render(this.viewModel, string7, string8, clickAction11, composer10, 6);
                return pA.C_2.a;
            case 10:
                Z.z_2 animatedContentScope10 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry11 = (S2.n_2) obj2;
                y0.p_2 composer11 = (y0.p_2) obj3;
                BaseBundle arguments9 = ParserContext.argumentsOf((Number) obj4, animatedContentScope10, "$this$slideComposable", navBackStackEntry11, "backStackEntry");
                String string9 = arguments9 != null ? arguments9.getString("applianceId") : null;
                // The appliance screens render only when an applianceId argument is present.
                if (string9 != null) {
                    composer11.T(-6604700);
                    J_2 navHostController11 = this.$navController;
                    boolean changed32 = composer11.i(navHostController11);
                    Object cached32 = composer11.J();
                    if (changed32 || cached32 == y0.l_2.a) {
                        cached32 = new OtaUpdateServiceState(navHostController11, 7);
                        composer11.d0(cached32);
                    }
                    DA.k_2 function12 = (DA.k_2) cached32;
                    composer11.q(false);
                    AppButton.render(string9, navHostController11, this.viewModel, null, function12, composer11, 384);
                }
                return pA.C_2.a;
            default:
                Z.z_2 animatedContentScope11 = (Z.z_2) obj;
                S2.n_2 navBackStackEntry12 = (S2.n_2) obj2;
                y0.p_2 composer12 = (y0.p_2) obj3;
                BaseBundle arguments10 = ParserContext.argumentsOf((Number) obj4, animatedContentScope11, "$this$slideComposable", navBackStackEntry12, "backStackEntry");
                String string10 = arguments10 != null ? arguments10.getString("applianceId") : null;
                if (string10 != null) {
                    composer12.T(-6585184);
                    J_2 navHostController12 = this.$navController;
                    boolean changed33 = composer12.i(navHostController12);
                    Object cached33 = composer12.J();
                    if (changed33 || cached33 == y0.l_2.a) {
                        // A reference to popBackStack on the controller, so the back action just
                        // pops one entry.
                        cached33 = new ScreenActionRef(0, navHostController12, J_2.class, "popBackStack", "popBackStack()Z", 8, 27);
                        composer12.d0(cached33);
                    }
                    DA.a_2 clickAction12 = (DA.a_2) cached33;
                    composer12.q(false);
                    AirDirectionComposables.render(string10, clickAction12, this.viewModel, null, composer12, 384);
                }
                return pA.C_2.a;
        }
    }
}
