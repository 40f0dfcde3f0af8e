package app.navigation9;

import android.os.BaseBundle;

import app.actions2.ActionViewModel;
import app.appliance.nav.EventDispatchLambda;
import app.coroutine.timed.RouteAction;
import app.screens2.SettingsScreens3;
import app.snackbar.SnackbarController;
import app.ui10.LinkAccountKt;

import datepicker.ComposeUtils;

import pA.C_2;

import S2.J_2;

import y0.l_2;

/**
 * One class serves two navigation destinations; kind picks which screen j renders, with 0 meaning
 * the voice-assistants screen and any other value meaning the link-account screen.
 */
public final class SlidableRouteContent implements DA.p_2 {

    public final SnackbarController onBack;
    public final int kind;
    public final J_2 navigator;
    public final ActionViewModel stateHolder;


    public SlidableRouteContent(final ActionViewModel stateHolder, final J_2 navigator, final SnackbarController snackbarController, final int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.onBack = snackbarController;
    }

    @Override
    public final Object j(final Object o, final Object o2, final Object o3, final Object o4) {
        // The default branch comes first, so any kind other than 0 falls into it, not only the one
        // value its callers pass.
        switch (this.kind) {
            default:
                final Z.z_2 animatedContentScope = (Z.z_2)o;
                final S2.n_2 navBackStackEntryArgValidator = (S2.n_2)o2;
                final y0.p_2 composer = (y0.p_2)o3;
                ComposeUtils.validateArgs((Number)o4, animatedContentScope, "$this$slideComposable", navBackStackEntryArgValidator, "it");
                composer.T(-836259591);
                boolean onBackChanged = composer.i(this.onBack);
                final SnackbarController snackbar = this.onBack;
                Object rememberedValueNoExclude = composer.J();
                // The lambda is rebuilt only when the snackbar controller changes or nothing has
                // been stored yet, so recompositions reuse one instance and the screen does not
                // see a new callback each frame.
                if (onBackChanged || rememberedValueNoExclude == l_2.a) {
                    rememberedValueNoExclude = new TermsResponse(snackbar, 2);
                    composer.d0(rememberedValueNoExclude);
                }
                final DA.n_2 suspendAction = (DA.n_2)rememberedValueNoExclude;
                // Every T group opened before a remember must be closed by q(false) in the same
                // order, or the composer's group stack no longer matches between compositions.
                composer.q(false);
                composer.T(-836257869);
                final ActionViewModel viewModel = this.stateHolder;
                boolean viewModelChanged = composer.i(viewModel);
                Object rememberedValueNoExclude2 = composer.J();
                if (viewModelChanged || rememberedValueNoExclude2 == l_2.a) {
                    rememberedValueNoExclude2 = new EventDispatchLambda(viewModel, 13);
                    composer.d0(rememberedValueNoExclude2);
                }
                final DA.a_2 clickAction = (DA.a_2)rememberedValueNoExclude2;
                composer.q(false);
                LinkAccountKt.LinkAccountScreen(0, clickAction, suspendAction, viewModel, this.navigator, composer);
                return (Object)C_2.a;
            case 0:
                final Z.z_2 animatedContentScope2 = (Z.z_2)o;
                final S2.n_2 navBackStackEntryArgValidator2 = (S2.n_2)o2;
                final y0.p_2 composer2 = (y0.p_2)o3;
                final BaseBundle buildBundleArgs = ComposeUtils.buildBundleArgs((Number)o4, animatedContentScope2, "$this$slidableComposable", navBackStackEntryArgValidator2, "backStackEntry");
                // A missing bundle or a missing "linking-done" key both count as "1", so linking
                // is treated as done unless the entry says otherwise.
                String value = "1";
                String string;
                if (buildBundleArgs != null && (string = buildBundleArgs.getString("linking-done")) != null) {
                    value = string;
                }
                final boolean equals = value.equals("1");
                final BaseBundle arguments = navBackStackEntryArgValidator2.a();
                // "navigate-back-profile" also defaults to "1" when the entry has no arguments or
                // no such key.
                String string2 = "1";
                if (arguments != null) {
                    final String string3 = arguments.getString("navigate-back-profile");
                    if (string3 != null) {
                        string2 = string3;
                    }
                }
                composer2.T(-836298375);
                boolean onBackChanged2 = composer2.i(this.onBack);
                final SnackbarController snackbar2 = this.onBack;
                Object rememberedValueNoExclude3 = composer2.J();
                if (onBackChanged2 || rememberedValueNoExclude3 == l_2.a) {
                    rememberedValueNoExclude3 = new TermsResponse(snackbar2, 1);
                    composer2.d0(rememberedValueNoExclude3);
                }
                final DA.n_2 suspendAction2 = (DA.n_2)rememberedValueNoExclude3;
                composer2.q(false);
                composer2.T(-836295348);
                boolean changed = composer2.g(string2);
                final J_2 navHost = this.navigator;
                // The bitwise OR evaluates both change checks every time, so the composer records
                // both the route string and the navigator even when the first already reports a
                // change.
                final boolean routeOrNavigatorChanged = changed | composer2.i(navHost);
                Object rememberedValueNoExclude4 = composer2.J();
                // RouteAction captures the string and the navigator, so it must be rebuilt
                // whenever either one changes or it would navigate with stale values.
                if (routeOrNavigatorChanged || rememberedValueNoExclude4 == l_2.a) {
                    rememberedValueNoExclude4 = new RouteAction(string2, navHost);
                    composer2.d0(rememberedValueNoExclude4);
                }
                final DA.a_2 clickAction2 = (DA.a_2)rememberedValueNoExclude4;
                composer2.q(false);
                SettingsScreens3.VoiceAssistantsScreen(this.stateHolder, navHost, suspendAction2, equals, clickAction2, composer2, 0);
                return (Object)C_2.a;
        }
    }
}
