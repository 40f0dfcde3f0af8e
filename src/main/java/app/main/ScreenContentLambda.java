/*
 * Supplies three navigation destinations as four-argument composable lambdas, chosen by
 * constructor: each argument order sets kind 0, 1 or 2, all holding the same navigator, view
 * model, tracker and feature toggles. Each kind casts its untyped arguments (scope, back-stack
 * entry, composer, changed flags), checks them, builds click callbacks inside replace groups and
 * passes them to one screen: the country-select step, the region-select screen or the routine
 * list. Every callback is cached with rememberedValue and rebuilt only when an input changed or
 * nothing is stored yet, so recompositions reuse the same callback objects.
 */
package app.main;

import app.actions2.ActionViewModel;
import androidx.compose.animation.AnimatedContentScope;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.navigation.UiActionLambda2;
import app.navigation9.CheckoutNavActions;
import kotlin.Unit;
import datepicker.ComposeUtils;
import app.ui11.CountryStepUtils;
import app.main.landing.LandingScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import helpers.DoubleMath;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.main.landing.RoutineListState;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function4 {
    public final int kind;
    public final NavHostController navigator;
    /**
     * onSignUpClick holds the view model, onLoginClick the tracking dispatcher and
     * onCountrySelected the feature toggles; none is a click callback itself, and each is handed
     * unchanged to the callbacks built below.
     */
    public final ActionViewModel onSignUpClick;
    public final TrackingDispatcher onLoginClick;
    public final FeatureToggleManager onCountrySelected;

    /**
     * The constructors differ only in parameter order, which alone selects kind 0, 1 or 2; passing
     * the same four values in another order switches the screen that is drawn.
     */
    public ScreenContentLambda(FeatureToggleManager featureToggleManager, TrackingDispatcher trackingDispatcher, ActionViewModel actionViewModel, NavHostController navHostController) {
        this.kind = 0;
        this.onCountrySelected = featureToggleManager;
        this.onLoginClick = trackingDispatcher;
        this.onSignUpClick = actionViewModel;
        this.navigator = navHostController;
    }

    public ScreenContentLambda(NavHostController navHostController, TrackingDispatcher trackingDispatcher, FeatureToggleManager featureToggleManager, ActionViewModel actionViewModel) {
        this.kind = 1;
        this.navigator = navHostController;
        this.onLoginClick = trackingDispatcher;
        this.onCountrySelected = featureToggleManager;
        this.onSignUpClick = actionViewModel;
    }

    public ScreenContentLambda(NavHostController navController, ActionViewModel actionViewModel, TrackingDispatcher trackingDispatcher, FeatureToggleManager featureToggleManager) {
        this.kind = 2;
        this.navigator = navController;
        this.onSignUpClick = actionViewModel;
        this.onLoginClick = trackingDispatcher;
        this.onCountrySelected = featureToggleManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Number number = (Number) obj4;
        switch (this.kind) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeUtils.validateArgs(number, animatedContentScope, "$this$presentComposable", navBackStackEntry, "it");
                // This replace group keeps both remembered callbacks under one key across
                // recompositions; it must be closed by endReplaceGroup before the screen call
                // below.
                composer.startReplaceGroup(1722212077);
                // Each field is read twice into separate locals; one copy feeds the change checks
                // and the other the constructor, and both refer to the same objects.
                FeatureToggleManager featureToggleManager = this.onCountrySelected;
                FeatureToggleManager featureToggleManager2 = this.onCountrySelected;
                TrackingDispatcher trackingDispatcher = this.onLoginClick;
                TrackingDispatcher trackingDispatcher2 = this.onLoginClick;
                ActionViewModel actionViewModel = this.onSignUpClick;
                ActionViewModel actionViewModel2 = this.onSignUpClick;
                NavHostController navHostController = this.navigator;
                // The non-short-circuit | runs every composer.changed call on each pass, so each
                // call reads and updates its own stored slot; with || a true result would skip
                // later calls and shift the slots read after it.
                boolean changedCountry = composer.changed(featureToggleManager2) | composer.changed(trackingDispatcher2) | composer.changed(actionViewModel2) | composer.changed(navHostController);
                Object countryValue = composer.rememberedValue();
                // The callback is rebuilt when any of the four inputs changed, or on first
                // composition when rememberedValue returns the Empty marker; for example, a new
                // navigator instance yields a fresh UiActionLambda2.
                if (changedCountry || countryValue == Composer.Companion.getEmpty()) {
                    countryValue = new UiActionLambda2(featureToggleManager, trackingDispatcher, actionViewModel, navHostController, 21);
                    composer.updateRememberedValue(countryValue);
                }
                // The stored value is used as a one-argument callback, which CountrySelectStep
                // takes as its first argument.
                Function1 function1 = (Function1) countryValue;
                NavHostController navHostController2 = this.navigator;
                // applyToggleAndLoadAlt gets the next group key, the navigator and the composer;
                // its result decides, like the checks above, whether CheckoutNavActions is
                // rebuilt.
                boolean changedNavigator = ComposeUtils.applyToggleAndLoadAlt(1722223885, navHostController2, composer, false);
                Object backValue = composer.rememberedValue();
                if (changedNavigator || backValue == Composer.Companion.getEmpty()) {
                    backValue = new CheckoutNavActions(navHostController2, 28);
                    composer.updateRememberedValue(backValue);
                }
                Function0 clickAction = (Function0) backValue;
                // Both callbacks exist before the group closes; CountrySelectStep then gets the
                // one-argument callback, the no-argument callback, null and 0.
                composer.endReplaceGroup();
                CountryStepUtils.CountrySelectStep(function1, clickAction, null, composer, 0);
                break;
            case 1:
                AnimatedContentScope composableScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                // This kind checks its arguments with DoubleMath and the "$this$composable"
                // receiver name, while kinds 0 and 2 use ComposeUtils with
                // "$this$presentComposable".
                DoubleMath.validateArgs(number, composableScope, "$this$composable", navBackStackEntry2, "it");
                // The first group remembers only a NavigateAction of kind 1, which adds
                // landing_select_country; it depends on the navigator alone, so only a new
                // navigator rebuilds it.
                composer2.startReplaceGroup(1722059659);
                NavHostController navHostController4 = this.navigator;
                boolean changedBack = composer2.changed(navHostController4);
                Object backValue2 = composer2.rememberedValue();
                if (changedBack || backValue2 == Composer.Companion.getEmpty()) {
                    backValue2 = new NavigateAction(navHostController4, 1);
                    composer2.updateRememberedValue(backValue2);
                }
                Function0 clickAction2 = (Function0) backValue2;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1722063524);
                TrackingDispatcher trackingDispatcher3 = this.onLoginClick;
                FeatureToggleManager featureToggleManager3 = this.onCountrySelected;
                ActionViewModel actionViewModel3 = this.onSignUpClick;
                // The guest callback depends on all four inputs and uses GuestAccountAction's kind
                // 0 constructor order, so a click leads to the guest terms or to the
                // account-service-unavailable route.
                boolean changedGuest = composer2.changed(trackingDispatcher3) | composer2.changed(featureToggleManager3) | composer2.changed(navHostController4) | composer2.changed(actionViewModel3);
                Object guestValue = composer2.rememberedValue();
                if (changedGuest || guestValue == Composer.Companion.getEmpty()) {
                    guestValue = new GuestAccountAction(trackingDispatcher3, featureToggleManager3, navHostController4, actionViewModel3);
                    composer2.updateRememberedValue(guestValue);
                }
                Function0 clickAction3 = (Function0) guestValue;
                // changedInGroup receives false, the next group key and the view model; its result
                // is OR-ed with the navigator check, so OnboardingNavigationAction is rebuilt when
                // either reports a change.
                boolean changedSignIn = DoubleMath.changedInGroup(composer2, false, 1722068538, actionViewModel3) | composer2.changed(navHostController4);
                Object signInValue = composer2.rememberedValue();
                if (changedSignIn || signInValue == Composer.Companion.getEmpty()) {
                    signInValue = new OnboardingNavigationAction(actionViewModel3, navHostController4, 7);
                    composer2.updateRememberedValue(signInValue);
                }
                Function0 clickAction4 = (Function0) signInValue;
                composer2.endReplaceGroup();
                // RegionSelectScreen gets the navigator itself as well as the three callbacks, in
                // the order country action, guest action, onboarding action.
                LandingScreens.RegionSelectScreen(null, this.navigator, clickAction2, clickAction3, clickAction4, composer2, 0);
                break;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeUtils.validateArgs(number, animatedContentScope2, "$this$presentComposable", navBackStackEntry3, "it");
                // The same pattern as kind 1 under different group keys: a navigate-up
                // NavigateAction of kind 4, then a guest callback in a second group.
                composer3.startReplaceGroup(899577203);
                NavHostController navHostController9 = this.navigator;
                boolean changedBack2 = composer3.changed(navHostController9);
                Object backValue3 = composer3.rememberedValue();
                if (changedBack2 || backValue3 == Composer.Companion.getEmpty()) {
                    backValue3 = new NavigateAction(navHostController9, 4);
                    composer3.updateRememberedValue(backValue3);
                }
                Function0 clickAction5 = (Function0) backValue3;
                composer3.endReplaceGroup();
                composer3.startReplaceGroup(899579927);
                ActionViewModel actionViewModel5 = this.onSignUpClick;
                TrackingDispatcher trackingDispatcher5 = this.onLoginClick;
                FeatureToggleManager featureToggleManager5 = this.onCountrySelected;
                // This guest callback uses GuestAccountAction's kind 1 constructor order, so a
                // click clears the service-unavailable state and opens guest permissions or guest
                // home rather than the terms flow.
                boolean changedGuest2 = composer3.changed(actionViewModel5) | composer3.changed(trackingDispatcher5) | composer3.changed(featureToggleManager5) | composer3.changed(navHostController9);
                Object guestValue2 = composer3.rememberedValue();
                if (changedGuest2 || guestValue2 == Composer.Companion.getEmpty()) {
                    guestValue2 = new GuestAccountAction(actionViewModel5, trackingDispatcher5, featureToggleManager5, navHostController9);
                    composer3.updateRememberedValue(guestValue2);
                }
                Function0 clickAction6 = (Function0) guestValue2;
                composer3.endReplaceGroup();
                // RoutineListState.Content takes the navigate-up callback first and the guest
                // callback second; the two nulls and 0 fill its remaining parameters.
                RoutineListState.Content(clickAction5, clickAction6, null, null, composer3, 0);
                break;
        }
        // Every branch ends here with Unit, because invoke must return an Object.
        return Unit.INSTANCE;
    }
}
