/*
 * Draws a product guide destination inside a sliding navigation route. The four invoke arguments
 * are the animated content scope, the back stack entry, the Composer and the changed flags. The
 * destination reads the appliance from detailState and an id from the entry's arguments, and it
 * draws nothing when either is absent. Kind 0 shows the guide listing keyed by applianceId, with a
 * snackbar callback and a navigation action. Any other kind shows a single guide keyed by
 * articleId, with only the snackbar callback. Callbacks are cached in composer slots, so
 * recomposition reuses them.
 */
package app.navigation9;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import android.os.BaseBundle;

import app.appliance.model.Appliance;
import app.coroutine.timed.RouteNavigationLambda;
import app.coroutine.timed.SnackbarMessageFunction;
import kotlinx.coroutines.CoroutineScope;
import app.ui10.ProductGuideKt;
import app.websocket.ApplianceListState;

import datepicker.ComposeUtils;

import app.ui11.ProductGuideScreenKt;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.material.SnackbarHostState;


public final class DetailRouteContent implements Function4 {

    public final NavHostController navigator;
    public final ApplianceListState detailState;
    public final CoroutineScope onBack;
    /**
     * 0 selects the listing destination; every other value selects the article destination.
     */
    public final int kind;
    public final SnackbarHostState onNavigate;

    public DetailRouteContent(final ApplianceListState detailState, final NavHostController navigator, final CoroutineScope onBack, final SnackbarHostState onNavigate, final int kind) {
        this.kind = kind;
        this.detailState = detailState;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default:
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry navBackStackEntryArgValidator = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                // Hands the flags, the scope and the entry, with their parameter names, to
                // validateArgs; its result is not used.
                ComposeUtils.validateArgs((Number)o4, animatedContentScope, "$this$slideComposable", navBackStackEntryArgValidator, "backStackEntry");
                final Appliance appliance = this.detailState.getAppliance();
                if (appliance != null) {
                    final BaseBundle arguments = navBackStackEntryArgValidator.getArguments();
                    final String string = (arguments != null) ? arguments.getString("articleId") : null;
                    // The outer replace group opens whenever an appliance exists and closes at the
                    // end even when the id is missing, so start and end calls stay paired.
                    composer.startReplaceGroup(-835680015);
                    if (string != null) {
                        composer.startReplaceGroup(-253314638);
                        boolean onBackChanged = composer.changedInstance(this.onBack);
                        final CoroutineScope handler = this.onBack;
                        Object rememberedValueNoExclude = composer.rememberedValue();
                        // The callback is rebuilt only on first composition, when the slot still
                        // holds the Empty marker, or when a different onBack scope instance
                        // arrives. Otherwise the remembered function is reused, so the screen sees
                        // a stable callback.
                        if (onBackChanged || rememberedValueNoExclude == Composer.Companion.getEmpty()) {
                            // SnackbarMessageFunction uses selector 19 here and 18 in the listing
                            // branch; both capture the scope and the snackbar host.
                            rememberedValueNoExclude = new SnackbarMessageFunction(handler, this.onNavigate, 19);
                            composer.updateRememberedValue(rememberedValueNoExclude);
                        }
                        final Function1 function1 = (Function1)rememberedValueNoExclude;
                        composer.endReplaceGroup();
                        ProductGuideKt.ProductGuideScreen(this.navigator, string, appliance, function1, composer, 0);
                    }
                    composer.endReplaceGroup();
                }
                return (Object)Unit.INSTANCE;
            case 0:
                final AnimatedContentScope animatedContentScope2 = (AnimatedContentScope)o;
                final NavBackStackEntry navBackStackEntryArgValidator2 = (NavBackStackEntry)o2;
                final Composer composer2 = (Composer)o3;
                ComposeUtils.validateArgs((Number)o4, animatedContentScope2, "$this$slideComposable", navBackStackEntryArgValidator2, "backStackEntry");
                final Appliance appliance2 = this.detailState.getAppliance();
                if (appliance2 != null) {
                    final BaseBundle arguments2 = navBackStackEntryArgValidator2.getArguments();
                    // A missing Bundle and a missing key both give null, which skips the screen.
                    final String s = (arguments2 != null) ? arguments2.getString("applianceId") : null;
                    composer2.startReplaceGroup(-835714852);
                    if (s != null) {
                        composer2.startReplaceGroup(-253349678);
                        boolean onBackChanged2 = composer2.changedInstance(this.onBack);
                        final CoroutineScope handler2 = this.onBack;
                        Object rememberedValue = composer2.rememberedValue();
                        if (onBackChanged2 || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new SnackbarMessageFunction(handler2, this.onNavigate, 18);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        final Function1 function2 = (Function1)rememberedValue;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-253347708);
                        // The navigation action is remembered in its own group and is rebuilt only
                        // when the navigator instance changes.
                        boolean changed = composer2.changedInstance(this.navigator);
                        final NavHostController navHost = this.navigator;
                        Object rememberedValueNoExclude2 = composer2.rememberedValue();
                        if (changed || rememberedValueNoExclude2 == Composer.Companion.getEmpty()) {
                            rememberedValueNoExclude2 = new RouteNavigationLambda(navHost, 5);
                            composer2.updateRememberedValue(rememberedValueNoExclude2);
                        }
                        final Function2 suspendAction = (Function2)rememberedValueNoExclude2;
                        composer2.endReplaceGroup();
                        // The listing screen receives the snackbar callback and the navigation
                        // action together with the id and the appliance.
                        ProductGuideScreenKt.productGuideListingScreen(this.navigator, s, appliance2, function2, suspendAction, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                }
                return (Object)Unit.INSTANCE;
        }
    }
}
