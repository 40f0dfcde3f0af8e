/*
 * Supplies the content for two navigation destinations as a four-argument function that navigation
 * calls with the animation scope, the back-stack entry, the composer and change flags. The
 * constructor used decides the kind. The navigator-first constructor builds kind 0, which renders
 * the oven screen with the OTA state of the current source. The host-first constructor builds kind
 * 1, which reads an applianceId argument from the entry and renders the device screen. Both
 * branches share the navigator, app state and view model fields and return Unit.
 */
package app.appliance.nav2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import android.os.BaseBundle;

import app.care.debugmenu.AppState;

import kotlin.Unit;

import app.reader.FavoriteEditViewModel;

import app.screens2.CookingScreensKt;

import app.ui10.ScreenHelpers;
import app.ui10.ScreenHelpersSupportKt;
import app.ui10.DeviceComposables;


import ota.ApplianceOtaState;

import app.coroutine.timed.RouteNavigator;

import datepicker.ComposeUtils;

public final class ApplianceNavContent implements Function4 {
    /**
     * Selects the branch in invoke. The constructors only ever set 0 or 1, and any value other
     * than 0 takes the device-screen branch.
     */
    public final int kind;
    public final NavHostController navigator;
    public final AppState host;
    public final FavoriteEditViewModel actions;

    /**
     * The parameter types differ by position, so passing the navigator first picks this
     * constructor and the oven destination, while passing the host first picks the device
     * destination.
     */
    public ApplianceNavContent(NavHostController navigator, AppState host, FavoriteEditViewModel actions) {
        this.kind = 0;
        this.navigator = navigator;
        this.host = host;
        this.actions = actions;
    }

    public ApplianceNavContent(AppState host, NavHostController navigator, FavoriteEditViewModel actions) {
        this.kind = 1;
        this.host = host;
        this.navigator = navigator;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object navBackStackEntry, Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                AnimatedContentScope $this$slideComposable = (AnimatedContentScope) animatedVisibilityScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer client = (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateArgs((Number) changedFlags, $this$slideComposable, "$this$slideComposable", entry, "it");
                AppState appState = this.host;
                // With no current source, a new ApplianceOtaState is passed. Otherwise the result
                // of looking the source up in the core state's OTA map is passed on unchanged.
                ApplianceOtaState ota = ScreenHelpers.getCurrentSource(appState) != null ? ScreenHelpersSupportKt.getOtaStates(appState.getCoreState()).get(ScreenHelpers.getCurrentSource(appState)) : new ApplianceOtaState();
                CookingScreensKt.OvenScreen(navigator, ota, actions, client, 0);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope $this$slideComposable = (AnimatedContentScope) animatedVisibilityScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer client = (androidx.compose.runtime.Composer) composer;
                // The bundle may come back null, in which case applianceId is null as well.
                BaseBundle navBackStackEntry1 = ComposeUtils.buildBundleArgs((Number) changedFlags, $this$slideComposable, "$this$slideComposable", entry, "backStackEntry");
                String applianceId = navBackStackEntry1 != null ? navBackStackEntry1.getString("applianceId") : null;
                // Without an applianceId this destination composes nothing and still returns Unit.
                if (applianceId != null) {
                    ApplianceOtaState ota = ScreenHelpers.mergeSourceState(this.host);
                    // Starts a replaceable group whose key must match the endReplaceGroup() call below;
                    // both must stay paired.
                    client.startReplaceGroup(-733267350);
                    NavHostController navigator = this.navigator;
                    // Reports whether the navigator differs from the one recorded at this slot in
                    // the previous composition. That is what forces a new RouteNavigator below.
                    boolean changed = client.changedInstance(navigator);
                    Object rem = client.rememberedValue();
                    // remember the navigation action until the navigator changes
                    if (changed || rem == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rem = new RouteNavigator(navigator, 17);
                        client.updateRememberedValue(rem);
                    }
                    Function0 navigateAction = (Function0) rem;
                    client.endReplaceGroup();
                    // The remembered action is handed to the device screen together with the
                    // navigator, the id, the merged OTA state and the view model.
                    DeviceScreens.renderDeviceScreen(navigator, applianceId, ota, actions, navigateAction, client, 0);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
