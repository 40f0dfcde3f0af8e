/*
 * Renders one of thirty navigation destinations from a single Function4, chosen by the caseIndex
 * fixed at construction. Cases 0 to 28 are matched explicitly and every other value goes to the
 * default branch. The navigation host calls invoke with the animation scope, back stack entry,
 * composer and a Number that is forwarded to the ComposeUtils helpers. Branches with route
 * arguments read them through ComposeUtils.buildBundleArgs or NavigationScreens.getIdFromBundle,
 * while the others only call ComposeUtils.validateArgs. Each branch passes the shared host and
 * navigator, plus ids, fixed enum values or composer-cached callbacks, to a screen composable and
 * returns Unit.INSTANCE.
 */
package app.coroutine.timed;

import androidx.navigation.NavBackStackEntry;

import app.actions2.ActionViewModel;

import app.appliance.model.Appliance;
import app.appliance.model.CalneTec;
import app.appliance.model.ApplianceType;

import app.filter.FilterType;

import app.navigation12.NavigationScreens;

import app.ui.actions.ActionLambda;

import app.screens2.ApplianceScreens;
import app.coroutine.timed.TimedScreenBridges.ApplianceScreens4;
import app.screens2.ApplianceScreensKt;
import app.screens2.DeviceSetupScreens;
import app.coroutine.timed.TimedScreenBridges.LazyFactory;
import app.screens2.LocationScreens;
import app.screens2.ReminderScreensKt;
import app.screens2.RoutineDialogs;
import app.screens2.RoutineScreensKt2;
import app.screens2.ScheduleScreens;
import app.screens2.ScreenStates;
import app.screens2.TimerScreens2;

import app.coroutine.timed.TimedScreenBridges.DrainScreensKt;
import app.ui10.HistoryScreensKt;
import app.coroutine.timed.TimedScreenBridges.NavScreens;


import datepicker.ComposeUtils;

import app.ui11.ApplianceScreens2;
import app.ui11.MiscScreens;
import app.ui11.RobotScreenComposables;
import app.coroutine.timed.TimedScreenBridges.RoomTypeScreen;
import app.coroutine.timed.TimedScreenBridges.TankScreens;
import app.ui11.TextCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import menu.ApplianceMenuScreens;

import app.product.ProductLine;
import productline.ProductLineCompanion;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedContentScope;

/**
 * All fields are final, so each instance stays bound to one destination. Unlike
 * ApplianceScreenContent it carries no FavoriteEditViewModel, and no branch here needs one.
 */
public final class ScreenContent implements Function4 {
    /**
     * Chooses the branch in invoke. Values outside 0 to 28 reach the default branch, which shows
     * changeFilterScreen for WellbeingFuji with FilterType.Odor.
     */
    public final int caseIndex;
    public final ActionViewModel host;
    public final NavHostController navigator;

    public ScreenContent(ActionViewModel host, NavHostController navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.navigator = navigator;
    }

    /**
     * Arguments are cast inside each branch, so a wrong argument type fails with a
     * ClassCastException at that branch's cast.
     */
    @Override
    public final Object invoke(Object maybeScope, Object maybeEntry, Object maybeComposer, Object indexInt) {
        // Each index renders one navigation destination.
        switch (caseIndex) {
            case 0: {
                AnimatedContentScope it = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer composer = (Composer) maybeComposer;
                // A null bundle is tolerated here; the id lookup below then yields null.
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, it, "$this$slideComposable", backStackEntry, "backStackEntry");
                String string = arguments != null ? arguments.getString("id") : null;
                // A missing bundle or id falls back to "", and the screen is still called with
                // that empty id. Cases 1 to 4 follow the same rule, whereas cases 5 and 6 skip
                // rendering on a blank id.
                TimerScreens2.RecalibrateScreen(0, host, navigator, string != null ? string : "", composer);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String it = arguments != null ? arguments.getString("id") : null;
                RoutineScreensKt2.SelfCleanSettingsScreen(0, host, navigator, it != null ? it : "", $composer);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String it = arguments != null ? arguments.getString("id") : null;
                RoutineDialogs.showEmptyDustbinScreen(0, host, navigator, it != null ? it : "", $composer);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String it = arguments != null ? arguments.getString("id") : null;
                ScheduleScreens.WashMopScreen(0, host, navigator, it != null ? it : "", $composer);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String it = arguments != null ? arguments.getString("id") : null;
                DeviceSetupScreens.DryMopScreen(0, host, navigator, it != null ? it : "", $composer);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                // Absent, empty or whitespace-only ids suppress the screen entirely. For example,
                // id "  " is blank, so only Unit is returned. Cases 6, 23, 24 and 25 apply the
                // same check.
                if (!StringsKt.isBlank(applianceId)) {
                    LocationScreens.showCarpetScreen(0, host, navigator, applianceId, $composer);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", backStackEntry, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                if (!StringsKt.isBlank(applianceId)) {
                    ScreenStates.MopEdgesScreen(0, host, navigator, applianceId, $composer);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                // Cases 7, 13 and 14 share this menu screen and differ only in the FilterType
                // passed: Humidity, MultiLayer and PreFilter.
                RobotScreenComposables.MeatballMenuScreen(host, navigator, FilterType.Humidity, $composer, 384);
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String it2 = arguments != null ? arguments.getString("id") : null;
                // Only null is filtered here, not blank, so an empty id "" still reaches
                // showMapScreen. That differs from the isBlank checks used in cases 5 and 6.
                if (it2 != null) {
                    ReminderScreensKt.showMapScreen(0, host, navigator, it2, $composer);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String it2 = arguments != null ? arguments.getString("id") : null;
                // Same null-only rule as case 8: a missing bundle or key skips MapScreen, but an
                // empty string does not.
                if (it2 != null) {
                    ApplianceScreens4.MapScreen(0, host, navigator, it2, $composer);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                // The replace group holds a single remembered slot. The lambda is rebuilt only
                // when the navigator instance changes, so recompositions with the same navigator
                // reuse it.
                $composer.startReplaceGroup(447845549);
                NavHostController navigator = this.navigator;
                boolean changed1 = $composer.changedInstance(navigator);
                Object rememberedValue = $composer.rememberedValue();
                if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ApplianceDisconnect(navigator, 9);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function0 clickActionInst = (Function0) rememberedValue;
                $composer.endReplaceGroup();
                RoomTypeScreen.RoomTypeContent(host, navigator, clickActionInst, $composer, 0);
                return Unit.INSTANCE;
            }
            case 11: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                $composer.startReplaceGroup(447852798);
                NavHostController navigator = this.navigator;
                boolean changed1 = $composer.changedInstance(navigator);
                Object rememberedValue = $composer.rememberedValue();
                if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ApplianceDisconnect(navigator, 10);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function0 clickActionInst = (Function0) rememberedValue;
                // The helper's boolean gates the rebuild of the Function2 callback. Both cached
                // callbacks capture only the navigator.
                boolean changed2 = ComposeUtils.applyToggleAndLoadAlt(447855629, navigator, $composer, false);
                Object rememberedValue2 = $composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigationLambda(navigator, 1);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Function2 suspendActionInst = (Function2) rememberedValue2;
                $composer.endReplaceGroup();
                // The callbacks come before host and navigator in this call. this.navigator is
                // read again rather than the local copy, which holds the same reference.
                MiscScreens.ShowZoneNameScreen(0, clickActionInst, suspendActionInst, host, this.navigator, $composer);
                return Unit.INSTANCE;
            }
            case 12: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                $composer.startReplaceGroup(447864325);
                NavHostController navigator = this.navigator;
                boolean changed1 = $composer.changedInstance(navigator);
                Object rememberedValue = $composer.rememberedValue();
                if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RouteNavigationLambda(navigator, 2);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function2 suspendActionInst = (Function2) rememberedValue;
                $composer.endReplaceGroup();
                // Only a Function2 callback is cached here, and it is passed ahead of host and
                // navigator.
                TankScreens.ModeSelectionScreen(0, suspendActionInst, host, navigator, $composer);
                return Unit.INSTANCE;
            }
            case 13: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                RobotScreenComposables.MeatballMenuScreen(host, navigator, FilterType.MultiLayer, $composer, 384);
                return Unit.INSTANCE;
            }
            case 14: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                RobotScreenComposables.MeatballMenuScreen(host, navigator, FilterType.PreFilter, $composer, 384);
                return Unit.INSTANCE;
            }
            case 15: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                // The id comes from NavigationScreens.getIdFromBundle rather than a bundle lookup.
                // findFilterByType uses host and that id to return a TextCodec or null, and a null
                // result means nothing is rendered.
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                // FilterType is written fully qualified because the imported FilterType belongs to
                // app.filter. The two are separate types, so their constants cannot be swapped.
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.DUST);
                if (findFilterByType != null) {
                    ApplianceScreens.NavigationScreen(navigator, idFromBundle, findFilterByType, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                // Same lookup as case 15 but for HEPA. The pairs 15 and 16, 17 and 18, and 19 and
                // 21 each cover DUST then HEPA for one screen.
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.HEPA);
                if (findFilterByType != null) {
                    ApplianceScreens.NavigationScreen(navigator, idFromBundle, findFilterByType, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.DUST);
                if (findFilterByType != null) {
                    // StepsIndicatorScreen gets the found filter and the navigator but neither the
                    // host nor the id.
                    ApplianceScreensKt.StepsIndicatorScreen(findFilterByType, navigator, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.HEPA);
                if (findFilterByType != null) {
                    ApplianceScreensKt.StepsIndicatorScreen(findFilterByType, navigator, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.DUST);
                if (findFilterByType != null) {
                    // ResetFiltersScreen takes the same two arguments as StepsIndicatorScreen.
                    // Case 21 repeats this call for HEPA.
                    ApplianceScreensKt.ResetFiltersScreen(findFilterByType, navigator, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                // No route arguments are read; the appliance type and filter are fixed. Case 28
                // uses WellbeingFuji with Humidity and the default branch WellbeingFuji with Odor,
                // all through the same call with a null fifth argument.
                ApplianceType applianceType = ApplianceType.WellbeingVerbier;
                FilterType filterType = FilterType.Humidity;
                NavHostController navigator = this.navigator;
                ApplianceScreens2.changeFilterScreen(host, navigator, applianceType, filterType, null, $composer, 3456, 16);
                return Unit.INSTANCE;
            }
            case 21: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String idFromBundle = NavigationScreens.getIdFromBundle(it);
                TextCodec findFilterByType = NavigationScreens.findFilterByType(host, idFromBundle, app.filters.FilterType.HEPA);
                if (findFilterByType != null) {
                    ApplianceScreensKt.ResetFiltersScreen(findFilterByType, navigator, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                // A missing project argument becomes "", which is still handed to
                // ProductLineCompanion.asString below.
                String it2 = arguments != null ? arguments.getString("project") : null;
                String it3 = it2 == null ? "" : it2;
                // Title falls back to an empty name when no appliance info is available.
                String name = "";
                // The title is resolved through three nullable steps: the current appliance state,
                // its info and the info's name. If any step is null, the top bar receives the
                // empty name set above.
                Appliance currentAppState = NavigationScreens.getCurrentAppState(host, $composer);
                if (currentAppState != null) {
                    CalneTec info = currentAppState.getInfo();
                    if (info != null) {
                        String infoName = info.getName();
                        if (infoName != null) {
                            name = infoName;
                        }
                    }
                }
                ProductLine productLineAsString = ProductLineCompanion.asString(it3);
                NavScreens.showTopBar(navigator, productLineAsString, name, $composer, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                if (!StringsKt.isBlank(applianceId)) {
                    // Case 23 uses DisplayDrainScreen with Dry, and cases 24 and 25 use
                    // DrainTypeScreen with Dry and Drain. DrainMode is written fully qualified
                    // because it is not imported.
                    DrainScreensKt.DisplayDrainScreen(host, navigator, applianceId, wellbeing.DrainMode.Dry, $composer, 3072);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                if (!StringsKt.isBlank(applianceId)) {
                    HistoryScreensKt.DrainTypeScreen(host, navigator, applianceId, wellbeing.DrainMode.Dry, $composer, 3072);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                if (!StringsKt.isBlank(applianceId)) {
                    HistoryScreensKt.DrainTypeScreen(host, navigator, applianceId, wellbeing.DrainMode.Drain, $composer, 3072);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                // The appliance state only decides whether the top bar appears and is not passed
                // on. A null state therefore renders nothing.
                Appliance it2 = NavigationScreens.getCurrentAppState(host, $composer);
                if (it2 != null) {
                    ApplianceMenuScreens.WelveMexTopBar(navigator, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                // Unlike case 26, a null state still renders. currentAppState is read before the
                // replace group because the call itself takes the composer, and the value is
                // passed on and captured even when null.
                Appliance currentAppState = NavigationScreens.getCurrentAppState(host, $composer);
                $composer.startReplaceGroup(448212286);
                NavHostController navigator = this.navigator;
                boolean changed1 = $composer.changedInstance(navigator);
                // The ActionLambda captures both navigator and currentAppState, so a new state
                // instance rebuilds it. The flags are computed separately and then combined, so
                // both changedInstance calls always run.
                boolean changed2 = $composer.changedInstance(currentAppState);
                Object rememberedValue = $composer.rememberedValue();
                if ((changed1 | changed2) || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionLambda(1, navigator, currentAppState);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1Inst = (Function1) rememberedValue;
                $composer.endReplaceGroup();
                // The first argument is passed as null, and the details screen receives the same
                // state that the cached lambda captured.
                LazyFactory.ApplianceDetailsScreen(null, navigator, currentAppState, function1Inst, $composer, 0);
                return Unit.INSTANCE;
            }
            case 28: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                ApplianceType applianceType = ApplianceType.WellbeingFuji;
                FilterType filterType = FilterType.Humidity;
                NavHostController navigator = this.navigator;
                // Same call as case 20 but for WellbeingFuji. The default branch below differs
                // only in using FilterType.Odor.
                ApplianceScreens2.changeFilterScreen(host, navigator, applianceType, filterType, null, $composer, 3456, 16);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope $this$slideParameterizedComposable = (AnimatedContentScope) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                Composer $composer = (Composer) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                ApplianceType applianceType = ApplianceType.WellbeingFuji;
                FilterType filterType = FilterType.Odor;
                NavHostController navigator = this.navigator;
                // Catch-all for every caseIndex outside 0 to 28, so an unexpected index shows this
                // odor filter screen rather than failing.
                ApplianceScreens2.changeFilterScreen(host, navigator, applianceType, filterType, null, $composer, 3456, 16);
                return Unit.INSTANCE;
            }
        }
    }
}
