/*
 * Supplies the drawing bodies for twelve navigation destinations. Each instance is a four-argument
 * function, and the classId chosen at construction decides which screen it draws. When called with
 * a transition scope, a back-stack entry, the Compose Composer and a Number, a branch first checks
 * or reads its route arguments. It then builds or reuses its navigation callbacks in the
 * composition's remembered slots and hands them, with the shared SnackbarHostState, to one screen
 * function. Every callback captures the same NavHostController, and most are CheckoutNavActions,
 * RouteNavigator or OtaUpdateServiceState instances told apart by an integer. Branches that need a
 * required argument draw nothing when it is absent.
 */
package app.navigation9;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavHostController;

import adapters.NavigationAdapter;

import android.os.BaseBundle;

import app.feed.ui.ScreenActionRef;

import floorplan.FloatingPlan;

import app.screens2.CheckoutScreenBridges.ShoppingCartUi;

import parser.ParserContext;

import app.productdetails.ui.ProductDetailsViews;

import app.coroutine.timed.RouteNavigationLambda;
import app.coroutine.timed.RouteNavigator;

import app.screens2.CheckoutScreenBridges.AirDirectionComposables;
import app.screens2.AppButton;
import app.screens2.CheckoutScreens;
import app.screens2.CheckoutScreenBridges.CheckoutScreens2;
import app.screens2.PaymentMethodComposables;
import screens2.ScreenScaffold;
import screens2.ShoppingCartPaymentScreen;

import app.screens2.CheckoutScreenBridges.ComposeScreens2;
import app.screens2.CheckoutScreenBridges.FeedItemComposeKt;
import app.ui10.ShopComposables;

import androidx.compose.material3.SnackbarHostState;


/**
 * An instance is fixed to one branch of invoke for its whole life by the classId passed in. Values
 * 0 to 10 have their own branch, and every other value, 11 included, falls to the default branch.
 */
public final class CheckoutComposableRoutes implements Function4 {
    public final int $r8$classId;
    public final NavHostController $navController;
    /**
     * Despite the name, this holds a SnackbarHostState; each branch passes it on to the screen it
     * draws.
     */
    public final SnackbarHostState viewModel;

    /**
     * Both constructors store the same three values into the same fields; only the parameter order
     * differs.
     */
    public CheckoutComposableRoutes(NavHostController navHostController, SnackbarHostState snackbarHostState, int classId) {
        this.$r8$classId = classId;
        this.$navController = navHostController;
        this.viewModel = snackbarHostState;
    }

    public CheckoutComposableRoutes(SnackbarHostState snackbarHostState, NavHostController navHostController, int classId) {
        this.$r8$classId = classId;
        this.viewModel = snackbarHostState;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            // Case 0 draws ScreenScaffold with RouteNavigator 25 as a click action and
            // OtaUpdateServiceState 1 as a one-argument callback.
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope, "$this$slideComposable", navBackStackEntry, "it");
                // The replace group wraps only the remembered callbacks and must be closed by
                // endReplaceGroup before the screen is called; every branch keeps this start and
                // end pairing.
                composer.startReplaceGroup(-836683866);
                NavHostController navHostController = this.$navController;
                boolean changed6 = composer.changedInstance(navHostController);
                Object cached = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The slot is rebuilt only when changedInstance reports a different controller or
                // the slot still holds Composer's empty sentinel. Recompositions with the same
                // controller therefore reuse the same callback object, so the screen is not handed
                // a new lambda on each pass.
                if (changed6 || cached == empty) {
                    cached = new RouteNavigator(navHostController, 25);
                    composer.updateRememberedValue(cached);
                }
                Function0 clickAction = (Function0) cached;
                // nextGroupChanged takes the next group key and the controller; its boolean then
                // decides, with the empty check, whether the second slot is rebuilt, as
                // changedInstance does for the first. Remembered slots are matched by position, so
                // these calls must keep the same order on every composition.
                boolean changed10 = ParserContext.nextGroupChanged(-836679794, navHostController, composer, false);
                Object cached10 = composer.rememberedValue();
                if (changed10 || cached10 == empty) {
                    cached10 = new OtaUpdateServiceState(navHostController, 1);
                    composer.updateRememberedValue(cached10);
                }
                Function1 function1 = (Function1) cached10;
                composer.endReplaceGroup();
                ScreenScaffold.render(clickAction, this.viewModel, function1, null, composer, 48);
                return Unit.INSTANCE;
            // Case 1 follows the same steps as case 0, but both callbacks are RouteNavigator
            // instances, 26 and 27, and the screen is FeedItemComposeKt.
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope2, "$this$slideComposable", navBackStackEntry2, "it");
                composer2.startReplaceGroup(-836667707);
                NavHostController navHostController2 = this.$navController;
                boolean changed11 = composer2.changedInstance(navHostController2);
                Object cached11 = composer2.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed11 || cached11 == empty2) {
                    cached11 = new RouteNavigator(navHostController2, 26);
                    composer2.updateRememberedValue(cached11);
                }
                Function0 clickAction2 = (Function0) cached11;
                boolean changed12 = ParserContext.nextGroupChanged(-836658870, navHostController2, composer2, false);
                Object cached12 = composer2.rememberedValue();
                if (changed12 || cached12 == empty2) {
                    cached12 = new RouteNavigator(navHostController2, 27);
                    composer2.updateRememberedValue(cached12);
                }
                Function0 clickAction2b = (Function0) cached12;
                composer2.endReplaceGroup();
                // Here the snackbar state is the first argument and the two click actions come
                // after a null.
                FeedItemComposeKt.render(this.viewModel, null, clickAction2, clickAction2b, composer2, 6);
                return Unit.INSTANCE;
            case 2:
                // Case 2 alone expects an AnimatedVisibilityScope and checks its arguments through
                // FloatingPlan.checkArgs under the name $this$composable. It must therefore be
                // used where that scope type is passed in.
                androidx.compose.animation.AnimatedVisibilityScope composableScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                FloatingPlan.checkArgs((Number) obj4, composableScope, "$this$composable", navBackStackEntry3, "it");
                composer3.startReplaceGroup(-836648920);
                NavHostController navHostController3 = this.$navController;
                boolean changed13 = composer3.changedInstance(navHostController3);
                Object cached13 = composer3.rememberedValue();
                Object empty3 = Composer.Companion.getEmpty();
                if (changed13 || cached13 == empty3) {
                    // OtaUpdateServiceState 2 is the one-argument callback and RouteNavigator 28
                    // the click action for ShopComposables.
                    cached13 = new OtaUpdateServiceState(navHostController3, 2);
                    composer3.updateRememberedValue(cached13);
                }
                Function1 function1b = (Function1) cached13;
                boolean changed14 = ParserContext.nextGroupChanged(-836645600, navHostController3, composer3, false);
                Object cached14 = composer3.rememberedValue();
                if (changed14 || cached14 == empty3) {
                    cached14 = new RouteNavigator(navHostController3, 28);
                    composer3.updateRememberedValue(cached14);
                }
                Function0 clickAction2c = (Function0) cached14;
                composer3.endReplaceGroup();
                SnackbarHostState state3 = this.viewModel;
                // The controller is passed to the screen directly as well as being captured in
                // both callbacks.
                ShopComposables.render(this.$navController, state3, null, null, function1b, clickAction2c, composer3, 48);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                // argumentsOf returns the bundle that the key is read from, or null. A null bundle
                // and a missing productCode both end in a null string.
                BaseBundle arguments = ParserContext.argumentsOf((Number) obj4, animatedContentScope3, "$this$slideComposable", navBackStackEntry4, "backStackEntry");
                String string = arguments != null ? arguments.getString("productCode") : null;
                // The replace group opens only inside this check, so group calls stay balanced
                // when nothing is drawn. For example, productCode "A12" draws ProductDetailsViews
                // for "A12", while an entry without it returns Unit and shows nothing.
                if (string != null) {
                    composer4.startReplaceGroup(-7248891);
                    NavHostController navHostController4 = this.$navController;
                    boolean changed15 = composer4.changedInstance(navHostController4);
                    Object cached15 = composer4.rememberedValue();
                    if (changed15 || cached15 == Composer.Companion.getEmpty()) {
                        // RouteNavigator 29 is created only on the path where a product code
                        // exists.
                        cached15 = new RouteNavigator(navHostController4, 29);
                        composer4.updateRememberedValue(cached15);
                    }
                    Function0 clickAction2d = (Function0) cached15;
                    composer4.endReplaceGroup();
                    ProductDetailsViews.render(string, clickAction2d, this.viewModel, null, composer4, 384);
                }
                return Unit.INSTANCE;
            case 4:
                // Case 4 builds the cart screen's callbacks. CheckoutNavActions 0 pushes
                // deliveryAddressViewRoute, 1 pushes paymentMethodsListRoute and 2 pops back, and
                // a NavigationAdapter built with 1 is the three-argument callback.
                AnimatedContentScope animatedContentScope4 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope4, "$this$slideComposable", navBackStackEntry5, "it");
                composer5.startReplaceGroup(-836615673);
                NavHostController navHostController5 = this.$navController;
                boolean changed16 = composer5.changedInstance(navHostController5);
                Object cached16 = composer5.rememberedValue();
                Object empty5 = Composer.Companion.getEmpty();
                if (changed16 || cached16 == empty5) {
                    cached16 = new CheckoutNavActions(navHostController5, 0);
                    composer5.updateRememberedValue(cached16);
                }
                Function0 clickAction3 = (Function0) cached16;
                boolean changed17 = ParserContext.nextGroupChanged(-836610910, navHostController5, composer5, false);
                Object cached17 = composer5.rememberedValue();
                if (changed17 || cached17 == empty5) {
                    cached17 = new CheckoutNavActions(navHostController5, 1);
                    composer5.updateRememberedValue(cached17);
                }
                Function0 clickAction4 = (Function0) cached17;
                boolean changed18 = ParserContext.nextGroupChanged(-836607592, navHostController5, composer5, false);
                Object cached18 = composer5.rememberedValue();
                if (changed18 || cached18 == empty5) {
                    // NavigationAdapter takes the controller second, unlike the other callback
                    // classes here, which take it first.
                    cached18 = new NavigationAdapter(1, navHostController5);
                    composer5.updateRememberedValue(cached18);
                }
                Function3 composableLambda2 = (Function3) cached18;
                boolean changed19 = ParserContext.nextGroupChanged(-836603126, navHostController5, composer5, false);
                Object cached19 = composer5.rememberedValue();
                if (changed19 || cached19 == empty5) {
                    cached19 = new CheckoutNavActions(navHostController5, 2);
                    composer5.updateRememberedValue(cached19);
                }
                Function0 clickAction4b = (Function0) cached19;
                composer5.endReplaceGroup();
                // The screen receives the controller itself after the four callbacks.
                ShoppingCartUi.render(this.viewModel, null, null, null, clickAction3, clickAction4, composableLambda2, clickAction4b, this.$navController, composer5, 6);
                return Unit.INSTANCE;
            case 5:
                // Case 5 builds the checkout callbacks. CheckoutNavActions 3 pushes the delivery
                // phone country picker, 4 pushes shippingMethodsViewRoute, and 5 marks the
                // previous entry with onBackToCheckout and pops.
                AnimatedContentScope animatedContentScope5 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry6 = (NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope5, "$this$slideComposable", navBackStackEntry6, "it");
                composer6.startReplaceGroup(-836580961);
                NavHostController navHostController6 = this.$navController;
                boolean changed20 = composer6.changedInstance(navHostController6);
                Object cached20 = composer6.rememberedValue();
                Object empty6 = Composer.Companion.getEmpty();
                if (changed20 || cached20 == empty6) {
                    cached20 = new CheckoutNavActions(navHostController6, 3);
                    composer6.updateRememberedValue(cached20);
                }
                Function0 clickAction5 = (Function0) cached20;
                boolean changed21 = ParserContext.nextGroupChanged(-836592699, navHostController6, composer6, false);
                Object cached21 = composer6.rememberedValue();
                if (changed21 || cached21 == empty6) {
                    // RouteNavigationLambda 3 is handed to the screen as a two-argument function,
                    // between the first and second click actions.
                    cached21 = new RouteNavigationLambda(navHostController6, 3);
                    composer6.updateRememberedValue(cached21);
                }
                Function2 suspendLambda = (Function2) cached21;
                boolean changed22 = ParserContext.nextGroupChanged(-836585273, navHostController6, composer6, false);
                Object cached22 = composer6.rememberedValue();
                if (changed22 || cached22 == empty6) {
                    cached22 = new CheckoutNavActions(navHostController6, 4);
                    composer6.updateRememberedValue(cached22);
                }
                Function0 clickAction6 = (Function0) cached22;
                boolean changed23 = ParserContext.nextGroupChanged(-836575851, navHostController6, composer6, false);
                Object cached23 = composer6.rememberedValue();
                if (changed23 || cached23 == empty6) {
                    cached23 = new CheckoutNavActions(navHostController6, 5);
                    composer6.updateRememberedValue(cached23);
                }
                Function0 clickAction6b = (Function0) cached23;
                composer6.endReplaceGroup();
                CheckoutScreens2.render(this.viewModel, null, this.$navController, clickAction5, suspendLambda, clickAction6, clickAction6b, composer6, 6);
                return Unit.INSTANCE;
            case 6:
                // Case 6 draws the address checkout screen with CheckoutNavActions 6, 7 and 8:
                // push selectBillingCountryViewRoute, push shippingMethodsViewRoute, then mark the
                // previous entry and pop.
                AnimatedContentScope animatedContentScope6 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry7 = (NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                BaseBundle arguments2 = ParserContext.argumentsOf((Number) obj4, animatedContentScope6, "$this$slideComposable", navBackStackEntry7, "backStackEntry");
                // Neither address argument is required. Each may be null, and the screen is drawn
                // even when both are missing.
                String string2 = arguments2 != null ? arguments2.getString("deliveryAddressFields") : null;
                BaseBundle arguments3 = navBackStackEntry7.getArguments();
                // The billing value is read from a fresh getArguments call on the same entry, with
                // its own null check.
                String string3 = arguments3 != null ? arguments3.getString("billingAddressFields") : null;
                composer7.startReplaceGroup(-836534328);
                NavHostController navHostController7 = this.$navController;
                boolean changed24 = composer7.changedInstance(navHostController7);
                Object cached24 = composer7.rememberedValue();
                Object empty7 = Composer.Companion.getEmpty();
                if (changed24 || cached24 == empty7) {
                    cached24 = new CheckoutNavActions(navHostController7, 6);
                    composer7.updateRememberedValue(cached24);
                }
                Function0 clickAction7 = (Function0) cached24;
                boolean changed25 = ParserContext.nextGroupChanged(-836530813, navHostController7, composer7, false);
                Object cached25 = composer7.rememberedValue();
                if (changed25 || cached25 == empty7) {
                    cached25 = new CheckoutNavActions(navHostController7, 7);
                    composer7.updateRememberedValue(cached25);
                }
                Function0 clickAction8 = (Function0) cached25;
                boolean changed26 = ParserContext.nextGroupChanged(-836527883, navHostController7, composer7, false);
                Object cached26 = composer7.rememberedValue();
                if (changed26 || cached26 == empty7) {
                    cached26 = new CheckoutNavActions(navHostController7, 8);
                    composer7.updateRememberedValue(cached26);
                }
                Function0 clickAction8b = (Function0) cached26;
                composer7.endReplaceGroup();
                CheckoutScreens.render(this.viewModel, null, string2, string3, this.$navController, clickAction7, clickAction8, clickAction8b, composer7, 6);
                return Unit.INSTANCE;
            case 7:
                // Case 7 is the payment methods screen. Its callbacks, CheckoutNavActions 11 and
                // 12, both write onBackToCheckout to the current entry and then go back to
                // shoppingCartViewRoute.
                AnimatedContentScope animatedContentScope7 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry8 = (NavBackStackEntry) obj2;
                Composer composer8 = (Composer) obj3;
                ParserContext.validateArgs((Number) obj4, animatedContentScope7, "$this$slideComposable", navBackStackEntry8, "it");
                composer8.startReplaceGroup(-836471113);
                NavHostController navHostController8 = this.$navController;
                boolean changed27 = composer8.changedInstance(navHostController8);
                Object cached27 = composer8.rememberedValue();
                Object empty8 = Composer.Companion.getEmpty();
                if (changed27 || cached27 == empty8) {
                    cached27 = new CheckoutNavActions(navHostController8, 11);
                    composer8.updateRememberedValue(cached27);
                }
                Function0 clickAction9 = (Function0) cached27;
                boolean changed28 = ParserContext.nextGroupChanged(-836461513, navHostController8, composer8, false);
                Object cached28 = composer8.rememberedValue();
                if (changed28 || cached28 == empty8) {
                    cached28 = new CheckoutNavActions(navHostController8, 12);
                    composer8.updateRememberedValue(cached28);
                }
                Function0 clickAction9b = (Function0) cached28;
                composer8.endReplaceGroup();
                PaymentMethodComposables.render(this.viewModel, null, null, clickAction9, clickAction9b, composer8, 6);
                return Unit.INSTANCE;
            case 8:
                // Case 8 draws the payment screen only when the currency is present and the amount
                // string parses as a number.
                AnimatedContentScope animatedContentScope8 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry9 = (NavBackStackEntry) obj2;
                Composer composer9 = (Composer) obj3;
                BaseBundle arguments4 = ParserContext.argumentsOf((Number) obj4, animatedContentScope8, "$this$slideComposable", navBackStackEntry9, "backStackEntry");
                String string4 = arguments4 != null ? arguments4.getString("shoppingCartCurrency") : null;
                BaseBundle arguments5 = navBackStackEntry9.getArguments();
                String string5 = arguments5 != null ? arguments5.getString("shoppingCartPaymentAmount") : null;
                Double parseDouble = string5 != null ? kotlin.text.StringsKt.toDoubleOrNull(string5) : null;
                BaseBundle arguments6 = navBackStackEntry9.getArguments();
                String string6 = arguments6 != null ? arguments6.getString("shoppingCartEmail") : null;
                // The email is not part of this check; it may be null and is passed to the screen
                // as read.
                if (string4 != null && parseDouble != null) {
                    // The amount is unboxed only after the null check above, so this line cannot
                    // hit a null.
                    double doubleValue = parseDouble.doubleValue();
                    composer9.startReplaceGroup(-836408039);
                    NavHostController navHostController9 = this.$navController;
                    boolean changed29 = composer9.changedInstance(navHostController9);
                    Object cached29 = composer9.rememberedValue();
                    Object empty9 = Composer.Companion.getEmpty();
                    if (changed29 || cached29 == empty9) {
                        // RouteNavigationLambda 4 is the two-argument callback. CheckoutNavActions
                        // 13 marks the previous entry with onBackToCheckout and pops.
                        cached29 = new RouteNavigationLambda(navHostController9, 4);
                        composer9.updateRememberedValue(cached29);
                    }
                    Function2 suspendLambda2 = (Function2) cached29;
                    boolean changed30 = ParserContext.nextGroupChanged(-836401228, navHostController9, composer9, false);
                    Object cached30 = composer9.rememberedValue();
                    if (changed30 || cached30 == empty9) {
                        cached30 = new CheckoutNavActions(navHostController9, 13);
                        composer9.updateRememberedValue(cached30);
                    }
                    Function0 clickAction10 = (Function0) cached30;
                    composer9.endReplaceGroup();
                    ShoppingCartPaymentScreen.render(this.viewModel, string4, doubleValue, string6, null, null, suspendLambda2, clickAction10, composer9, 6);
                }
                return Unit.INSTANCE;
            case 9:
                // Case 9 forwards orderConfirmation and paymentMethodType as read, null or not,
                // and always draws ComposeScreens2.
                AnimatedContentScope animatedContentScope9 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry10 = (NavBackStackEntry) obj2;
                Composer composer10 = (Composer) obj3;
                BaseBundle arguments7 = ParserContext.argumentsOf((Number) obj4, animatedContentScope9, "$this$slideComposable", navBackStackEntry10, "backStackEntry");
                String string7 = arguments7 != null ? arguments7.getString("orderConfirmation") : null;
                BaseBundle arguments8 = navBackStackEntry10.getArguments();
                String string8 = arguments8 != null ? arguments8.getString("paymentMethodType") : null;
                composer10.startReplaceGroup(-836364478);
                NavHostController navHostController10 = this.$navController;
                boolean changed31 = composer10.changedInstance(navHostController10);
                Object cached31 = composer10.rememberedValue();
                if (changed31 || cached31 == Composer.Companion.getEmpty()) {
                    // CheckoutNavActions 14 sends the user to productsListViewRoute through
                    // FeedRouter.navigateTo.
                    cached31 = new CheckoutNavActions(navHostController10, 14);
                    composer10.updateRememberedValue(cached31);
                }
                Function0 clickAction11 = (Function0) cached31;
                composer10.endReplaceGroup();
                ComposeScreens2.render(this.viewModel, string7, string8, clickAction11, composer10, 6);
                return Unit.INSTANCE;
            case 10:
                // Case 10 requires applianceId. Without it, nothing is drawn and no replace group
                // is opened.
                AnimatedContentScope animatedContentScope10 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry11 = (NavBackStackEntry) obj2;
                Composer composer11 = (Composer) obj3;
                BaseBundle arguments9 = ParserContext.argumentsOf((Number) obj4, animatedContentScope10, "$this$slideComposable", navBackStackEntry11, "backStackEntry");
                String string9 = arguments9 != null ? arguments9.getString("applianceId") : null;
                if (string9 != null) {
                    composer11.startReplaceGroup(-6604700);
                    NavHostController navHostController11 = this.$navController;
                    boolean changed32 = composer11.changedInstance(navHostController11);
                    Object cached32 = composer11.rememberedValue();
                    if (changed32 || cached32 == Composer.Companion.getEmpty()) {
                        cached32 = new OtaUpdateServiceState(navHostController11, 7);
                        composer11.updateRememberedValue(cached32);
                    }
                    Function1 function12 = (Function1) cached32;
                    composer11.endReplaceGroup();
                    // The controller, read into a local inside the check, is passed to AppButton
                    // alongside the OtaUpdateServiceState 7 callback.
                    AppButton.render(string9, navHostController11, this.viewModel, null, function12, composer11, 384);
                }
                return Unit.INSTANCE;
            default:
                // The default branch covers classId 11 and any value not listed above. Like case
                // 10, it needs applianceId before drawing.
                AnimatedContentScope animatedContentScope11 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry12 = (NavBackStackEntry) obj2;
                Composer composer12 = (Composer) obj3;
                BaseBundle arguments10 = ParserContext.argumentsOf((Number) obj4, animatedContentScope11, "$this$slideComposable", navBackStackEntry12, "backStackEntry");
                String string10 = arguments10 != null ? arguments10.getString("applianceId") : null;
                if (string10 != null) {
                    composer12.startReplaceGroup(-6585184);
                    NavHostController navHostController12 = this.$navController;
                    boolean changed33 = composer12.changedInstance(navHostController12);
                    Object cached33 = composer12.rememberedValue();
                    if (changed33 || cached33 == Composer.Companion.getEmpty()) {
                        // The back action is a ScreenActionRef given this controller,
                        // NavHostController.class, the method name popBackStack and its signature
                        // string.
                        cached33 = new ScreenActionRef(0, navHostController12, NavHostController.class, "popBackStack", "popBackStack()Z", 8, 27);
                        composer12.updateRememberedValue(cached33);
                    }
                    Function0 clickAction12 = (Function0) cached33;
                    composer12.endReplaceGroup();
                    AirDirectionComposables.render(string10, clickAction12, this.viewModel, null, composer12, 384);
                }
                return Unit.INSTANCE;
        }
    }
}
