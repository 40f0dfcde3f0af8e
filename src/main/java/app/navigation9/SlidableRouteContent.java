/*
 * Draws one of two account or settings destinations for a sliding navigation route, taking the
 * animated content scope, the back stack entry, the Composer and the changed flags. Kind 0 shows
 * the voice assistants screen, driven by two string route arguments that both default to "1". Any
 * other kind shows the link account screen. Each branch caches its callbacks in composer slots and
 * rebuilds them only on first composition or when a captured value changes. It then passes them,
 * with the shared view model and navigator, to the screen.
 */
package app.navigation9;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import android.os.BaseBundle;

import app.actions2.ActionViewModel;
import app.appliance.nav.EventDispatchLambda;
import app.coroutine.timed.RouteAction;
import app.care.cycle.NavRouteScreens.SettingsScreens3;
import app.snackbar.SnackbarController;
import app.ui10.LinkAccountKt;

import datepicker.ComposeUtils;

import kotlin.Unit;

import androidx.navigation.NavHostController;


public final class SlidableRouteContent implements Function4 {

    public final SnackbarController onBack;
    /**
     * 0 selects the voice assistants screen; any other value selects the link account screen.
     */
    public final int kind;
    public final NavHostController navigator;
    public final ActionViewModel stateHolder;


    public SlidableRouteContent(final ActionViewModel stateHolder, final NavHostController navigator, final SnackbarController snackbarController, final int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.onBack = snackbarController;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default:
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry navBackStackEntryArgValidator = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                ComposeUtils.validateArgs((Number)o4, animatedContentScope, "$this$slideComposable", navBackStackEntryArgValidator, "it");
                composer.startReplaceGroup(-836259591);
                boolean onBackChanged = composer.changedInstance(this.onBack);
                final SnackbarController snackbar = this.onBack;
                Object rememberedValueNoExclude = composer.rememberedValue();
                if (onBackChanged || rememberedValueNoExclude == Composer.Companion.getEmpty()) {
                    // TermsResponse is built with selector 2 here and 1 in the voice assistants
                    // branch; both wrap the same snackbar controller.
                    rememberedValueNoExclude = new TermsResponse(snackbar, 2);
                    composer.updateRememberedValue(rememberedValueNoExclude);
                }
                final Function2 suspendAction = (Function2)rememberedValueNoExclude;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-836257869);
                final ActionViewModel viewModel = this.stateHolder;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object rememberedValueNoExclude2 = composer.rememberedValue();
                if (viewModelChanged || rememberedValueNoExclude2 == Composer.Companion.getEmpty()) {
                    // The click action captures the view model and is rebuilt only when a
                    // different view model instance is seen.
                    rememberedValueNoExclude2 = new EventDispatchLambda(viewModel, 13);
                    composer.updateRememberedValue(rememberedValueNoExclude2);
                }
                final Function0 clickAction = (Function0)rememberedValueNoExclude2;
                composer.endReplaceGroup();
                // The leading 0 is the changed mask; LinkAccountScreen takes it as its first
                // parameter, whereas VoiceAssistantsScreen takes it last.
                LinkAccountKt.LinkAccountScreen(0, clickAction, suspendAction, viewModel, this.navigator, composer);
                return (Object)Unit.INSTANCE;
            case 0:
                final AnimatedContentScope animatedContentScope2 = (AnimatedContentScope)o;
                final NavBackStackEntry navBackStackEntryArgValidator2 = (NavBackStackEntry)o2;
                final Composer composer2 = (Composer)o3;
                // Unlike the other branch, this branch uses a helper that returns a bundle, which
                // is then read for linking-done.
                final BaseBundle buildBundleArgs = ComposeUtils.buildBundleArgs((Number)o4, animatedContentScope2, "$this$slidableComposable", navBackStackEntryArgValidator2, "backStackEntry");
                String value = "1";
                String string;
                if (buildBundleArgs != null && (string = buildBundleArgs.getString("linking-done")) != null) {
                    value = string;
                }
                // A missing bundle or key counts as done, because null falls back to "1"; only an
                // explicit value other than "1", such as "0", yields false.
                final boolean equals = value.equals("1");
                final BaseBundle arguments = navBackStackEntryArgValidator2.getArguments();
                String string2 = "1";
                if (arguments != null) {
                    // navigate-back-profile is read from the entry's own arguments and also
                    // defaults to "1" when missing.
                    final String string3 = arguments.getString("navigate-back-profile");
                    if (string3 != null) {
                        string2 = string3;
                    }
                }
                composer2.startReplaceGroup(-836298375);
                boolean onBackChanged2 = composer2.changedInstance(this.onBack);
                final SnackbarController snackbar2 = this.onBack;
                Object rememberedValueNoExclude3 = composer2.rememberedValue();
                if (onBackChanged2 || rememberedValueNoExclude3 == Composer.Companion.getEmpty()) {
                    rememberedValueNoExclude3 = new TermsResponse(snackbar2, 1);
                    composer2.updateRememberedValue(rememberedValueNoExclude3);
                }
                final Function2 suspendAction2 = (Function2)rememberedValueNoExclude3;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-836295348);
                boolean changed = composer2.changed(string2);
                final NavHostController navHost = this.navigator;
                // The non-short-circuit | makes both changed checks run every time, which keeps
                // the composer's slot reads in a fixed order. The action is rebuilt if either the
                // route value or the navigator changed.
                final boolean routeOrNavigatorChanged = changed | composer2.changedInstance(navHost);
                Object rememberedValueNoExclude4 = composer2.rememberedValue();
                if (routeOrNavigatorChanged || rememberedValueNoExclude4 == Composer.Companion.getEmpty()) {
                    rememberedValueNoExclude4 = new RouteAction(string2, navHost);
                    composer2.updateRememberedValue(rememberedValueNoExclude4);
                }
                final Function0 clickAction2 = (Function0)rememberedValueNoExclude4;
                composer2.endReplaceGroup();
                // The parsed linking-done flag and the route action are passed alongside the
                // shared view model and navigator.
                SettingsScreens3.VoiceAssistantsScreen(this.stateHolder, navHost, suspendAction2, equals, clickAction2, composer2, 0);
                return (Object)Unit.INSTANCE;
        }
    }
}
