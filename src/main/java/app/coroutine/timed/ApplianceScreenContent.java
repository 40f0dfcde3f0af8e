/*
 * Renders three navigation destinations from one Function4 implementation. The branch is picked by
 * the caseIndex fixed at construction: 0 is the map editor, 1 the zone editor, and anything else
 * the device detail screen. The navigation host calls invoke with the animation scope, the back
 * stack entry, the Compose composer and a Number that is forwarded to the ComposeUtils helpers.
 * Each branch reads its route arguments if it has any and caches its callbacks in the composer's
 * remembered slots. It then hands those, together with the shared host, navigator and
 * dependencies, to a screen composable and returns Unit.INSTANCE.
 */
package app.coroutine.timed;

import androidx.navigation.NavBackStackEntry;

import app.actions2.ActionViewModel;

import app.country2.CountrySelectionScreen;

import app.reader.FavoriteEditViewModel;

import app.ui10.EditMapComposables;

import datepicker.ComposeUtils;

import app.ui11.DeviceScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedContentScope;

/**
 * All four fields are final and set once in the constructor, so an instance stays bound to one
 * destination and one navigator for its whole life.
 */
public final class ApplianceScreenContent implements Function4 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched explicitly, so any other value,
     * negative ones included, reaches the device detail branch.
     */
    public final int caseIndex;
    public final ActionViewModel host;
    public final NavHostController navigator;
    public final FavoriteEditViewModel dependencies;

    public ApplianceScreenContent(ActionViewModel host, NavHostController navigator, FavoriteEditViewModel dependencies, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.navigator = navigator;
        this.dependencies = dependencies;
    }

    /**
     * Arguments arrive untyped and are cast inside each branch, so a caller passing the wrong type
     * fails with a ClassCastException at the cast rather than earlier.
     */
    @Override
    public final Object invoke(Object maybeScope, Object maybeEntry, Object maybeComposer, Object indexInt) {
        // Each index renders one navigation destination.
        switch (caseIndex) {
            case 0: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                // A null bundle means the route carried no arguments. This branch then renders
                // nothing at all rather than showing the editor with empty ids.
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                if (arguments != null) {
                    String mapId = arguments.getString("mapId");
                    // A missing mapId becomes "" so the screen always gets a non-null id. Unlike
                    // the default branch, an empty id here is not filtered out and the editor is
                    // still shown.
                    if (mapId == null) {
                        mapId = "";
                    }
                    String it2 = arguments.getString("applianceId");
                    String applianceId = it2 == null ? "" : it2;
                    // The replace group scopes the remembered slots. Each rememberedValue call
                    // reads the next slot in order, so adding, removing or reordering remember
                    // blocks between start and end changes which cached object each read returns.
                    $composer.startReplaceGroup(462772860);
                    NavHostController navigator = this.navigator;
                    // The click lambda captures navigator, mapId and applianceId, so any of the
                    // three changing forces a rebuild. For example, the same map with a new
                    // applianceId yields a fresh lambda instead of one holding the old id. The
                    // non-short-circuit | keeps every changed call running, which the slot order
                    // needs.
                    boolean changed1 = $composer.changedInstance(navigator) | $composer.changed(mapId) | $composer.changed(applianceId);
                    Object rememberedValue = $composer.rememberedValue();
                    // The Empty sentinel marks a slot that has never been written, so the first
                    // composition creates the lambda even when no input has changed.
                    if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ApplianceStateChange(navigator, mapId, applianceId, 1);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickActionInst = (Function0) rememberedValue;
                    // The helper's boolean result decides whether the second lambda is rebuilt.
                    // That lambda captures only the navigator.
                    boolean changed2 = ComposeUtils.applyToggleAndLoadAlt(462777597, navigator, $composer, false);
                    Object rememberedValue2 = $composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ApplianceDisconnect(navigator, 5);
                        $composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clickActionInst2 = (Function0) rememberedValue2;
                    $composer.endReplaceGroup();
                    EditMapComposables.MapEditScreen(mapId, host, navigator, applianceId, clickActionInst, clickActionInst2, dependencies, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            // The zone editor has no route arguments. Four callbacks are cached, three Function0
            // and one Function2, and each captures only the navigator.
            case 1: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                $composer.startReplaceGroup(447827001);
                NavHostController navigator = this.navigator;
                boolean changed1 = $composer.changedInstance(navigator);
                Object rememberedValue = $composer.rememberedValue();
                if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ApplianceDisconnect(navigator, 6);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function0 clickActionInst = (Function0) rememberedValue;
                // Each further cached callback gets its change flag from the same helper, called
                // with a distinct group key, and the flags are read in the same fixed order on
                // every composition.
                boolean changed2 = ComposeUtils.applyToggleAndLoadAlt(447829597, navigator, $composer, false);
                Object rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ApplianceDisconnect(navigator, 7);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Function0 clickActionInst2 = (Function0) rememberedValue2;
                boolean changed3 = ComposeUtils.applyToggleAndLoadAlt(447832350, navigator, $composer, false);
                Object rememberedValue3 = $composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new ApplianceDisconnect(navigator, 8);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                Function0 clickActionInst3 = (Function0) rememberedValue3;
                boolean changed4 = ComposeUtils.applyToggleAndLoadAlt(447835053, navigator, $composer, false);
                Object rememberedValue4 = $composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new RouteNavigationLambda(navigator, 0);
                    $composer.updateRememberedValue(rememberedValue4);
                }
                Function2 clickActionInst4 = (Function2) rememberedValue4;
                $composer.endReplaceGroup();
                CountrySelectionScreen.showZoneEditor(host, navigator, clickActionInst, clickActionInst2, clickActionInst3, clickActionInst4, dependencies, $composer, 0);
                return Unit.INSTANCE;
            }
            // Reached for every caseIndex other than 0 and 1.
            default: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                // Blank ids are rejected. With a null bundle, no "id" key, or an id such as "   ",
                // only Unit is returned and no screen is drawn.
                if (!StringsKt.isBlank(applianceId)) {
                    $composer.startReplaceGroup(447923355);
                    NavHostController navigator = this.navigator;
                    boolean changed = $composer.changedInstance(navigator);
                    Object rememberedValue = $composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ApplianceDisconnect(navigator, 13);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickActionInst = (Function0) rememberedValue;
                    // The navigation lambda also captures applianceId, so its change flag is
                    // combined with changed(applianceId). Without that, switching devices would
                    // keep a lambda bound to the previous id.
                    boolean changed1 = ComposeUtils.applyToggleAndLoadAlt(447926372, navigator, $composer, false) | $composer.changed(applianceId);
                    Object rememberedValue2 = $composer.rememberedValue();
                    if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new AirNerdNavigationLambda(navigator, applianceId, 2);
                        $composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1Inst = (Function1) rememberedValue2;
                    $composer.endReplaceGroup();
                    DeviceScreens.DeviceDetailScreen(host, navigator, applianceId, clickActionInst, function1Inst, dependencies, $composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
