package app.navigation9;

import android.os.BaseBundle;

import app.appliance.model.Appliance;
import app.coroutine.timed.RouteNavigationLambda;
import app.coroutine.timed.SnackbarMessageFunction;
import app.refresh2.ActionHandler;
import app.ui10.ProductGuideKt;
import app.websocket.ApplianceListState;

import datepicker.ComposeUtils;

import app.ui11.ProductGuideScreenKt;

import pA.C_2;

import S2.J_2;

import t0.r2_2;

import y0.l_2;

/**
 * Renders either the product-guide listing (kind 0) or one product-guide article (any other kind),
 * both only while an appliance is loaded.
 */
public final class DetailRouteContent implements DA.p_2 {

    public final J_2 navigator;
    public final ApplianceListState detailState;
    public final ActionHandler onBack;
    public final int kind;
    public final r2_2 onNavigate;

    public DetailRouteContent(final ApplianceListState detailState, final J_2 navigator, final ActionHandler onBack, final r2_2 onNavigate, final int kind) {
        this.kind = kind;
        this.detailState = detailState;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object j(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default:
                final Z.z_2 animatedContentScope = (Z.z_2)o;
                final S2.n_2 navBackStackEntryArgValidator = (S2.n_2)o2;
                final y0.p_2 composer = (y0.p_2)o3;
                ComposeUtils.validateArgs((Number)o4, animatedContentScope, "$this$slideComposable", navBackStackEntryArgValidator, "backStackEntry");
                final Appliance appliance = this.detailState.getAppliance();
                // With no appliance nothing is drawn and no group is opened, so the early return
                // keeps the group stack balanced.
                if (appliance != null) {
                    final BaseBundle arguments = navBackStackEntryArgValidator.a();
                    final String string = (arguments != null) ? arguments.getString("articleId") : null;
                    // The outer group is opened before the null check and closed after it, so
                    // composition stays in step whether or not the article id is present.
                    composer.T(-835680015);
                    // A missing "articleId" argument leaves the outer group empty and shows no
                    // screen rather than failing.
                    if (string != null) {
                        composer.T(-253314638);
                        boolean onBackChanged = composer.i(this.onBack);
                        final ActionHandler handler = this.onBack;
                        Object rememberedValueNoExclude = composer.J();
                        // The function also captures onNavigate, yet only a change to onBack
                        // rebuilds it, so a new onNavigate is not picked up while onBack stays the
                        // same.
                        if (onBackChanged || rememberedValueNoExclude == l_2.a) {
                            rememberedValueNoExclude = new SnackbarMessageFunction(handler, this.onNavigate, 19);
                            composer.d0(rememberedValueNoExclude);
                        }
                        final DA.k_2 function1 = (DA.k_2)rememberedValueNoExclude;
                        composer.q(false);
                        ProductGuideKt.ProductGuideScreen(this.navigator, string, appliance, function1, composer, 0);
                    }
                    composer.q(false);
                }
                return (Object)C_2.a;
            case 0:
                final Z.z_2 animatedContentScope2 = (Z.z_2)o;
                final S2.n_2 navBackStackEntryArgValidator2 = (S2.n_2)o2;
                final y0.p_2 composer2 = (y0.p_2)o3;
                ComposeUtils.validateArgs((Number)o4, animatedContentScope2, "$this$slideComposable", navBackStackEntryArgValidator2, "backStackEntry");
                final Appliance appliance2 = this.detailState.getAppliance();
                if (appliance2 != null) {
                    final BaseBundle arguments2 = navBackStackEntryArgValidator2.a();
                    final String s = (arguments2 != null) ? arguments2.getString("applianceId") : null;
                    composer2.T(-835714852);
                    // A missing "applianceId" renders nothing, the same way a missing article id
                    // does in the other branch.
                    if (s != null) {
                        composer2.T(-253349678);
                        boolean onBackChanged2 = composer2.i(this.onBack);
                        final ActionHandler handler2 = this.onBack;
                        Object rememberedValue = composer2.J();
                        if (onBackChanged2 || rememberedValue == l_2.a) {
                            rememberedValue = new SnackbarMessageFunction(handler2, this.onNavigate, 18);
                            composer2.d0(rememberedValue);
                        }
                        final DA.k_2 function2 = (DA.k_2)rememberedValue;
                        composer2.q(false);
                        // This inner group is separate from the one above, so each remembered
                        // lambda has its own slot and is invalidated on its own.
                        composer2.T(-253347708);
                        boolean changed = composer2.i(this.navigator);
                        final J_2 navHost = this.navigator;
                        Object rememberedValueNoExclude2 = composer2.J();
                        if (changed || rememberedValueNoExclude2 == l_2.a) {
                            rememberedValueNoExclude2 = new RouteNavigationLambda(navHost, 5);
                            composer2.d0(rememberedValueNoExclude2);
                        }
                        final DA.n_2 suspendAction = (DA.n_2)rememberedValueNoExclude2;
                        composer2.q(false);
                        ProductGuideScreenKt.productGuideListingScreen(this.navigator, s, appliance2, function2, suspendAction, composer2, 0);
                    }
                    composer2.q(false);
                }
                return (Object)C_2.a;
        }
    }
}
