/*
 * Supplies the body of each slide-in navigation destination as one Kotlin Function4, and the
 * constant routeIndex picks which screen that body composes. Each call casts its four arguments to
 * the animated scope, the back stack entry, the Composer and a Number. It then either reads route
 * arguments through ComposeUtils.buildBundleArgs or only passes them to ComposeUtils.validateArgs,
 * and replaces absent values with empty strings or zero. The results go, with the shared
 * ActionViewModel and NavHostController, to one screen composable. Branches that pass click
 * callbacks build them inside Compose replace groups and cache them in the composer's remembered
 * slots, so a callback object is rebuilt only when one of its keys changes. Every branch returns
 * Unit.INSTANCE.
 */
package app.coroutine.timed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;


import kotlin.text.StringsKt;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import android.os.BaseBundle;

import app.actions2.ActionViewModel;

import androidx.compose.animation.AnimatedContentScope;

import app.appliance.model.ApplianceType;

import app.filter.FilterAction;

import app.filter.FilterType;

import app.navigation12.AppScreens;

import app.screens2.AppNavigation;

import app.screens2.RemoteScreensKt;

import app.coroutine.timed.DestinationBridges.ScreenHelpers;

import app.coroutine.timed.DestinationBridges.ApplianceScreens;

import app.editor2.MapScreenBridges.ButtonScreens;

import app.coroutine.timed.DestinationBridges.ComposeScreens;

import app.coroutine.timed.DestinationBridges.ExpandedViewUtils;

import app.coroutine.timed.DestinationBridges.CaldaTiaScreensKt;

import app.ui10.MapCreationScreens;

import app.coroutine.timed.DestinationBridges.MapScreenHelpers;

import app.coroutine.timed.DestinationBridges.MenuItemBuilder;

import app.coroutine.timed.DestinationBridges.OnboardingUiHelpers;

import app.ui10.ScreenComponents;

import app.ui10.ScreenComposables;

import app.ui10.ScreensKt;

import app.ui10.WellbeingComposables;

import datepicker.ComposeUtils;

import feedback.ui.SideSheetOffsetCalculator;

import app.ui11.ApplianceScreens2;

import app.coroutine.timed.DestinationBridges.DetailScreens;

import app.ui11.ComposeUiKt;

import app.ui11.MoppingScreensKt;

import app.ui11.RobotScreenComposables;

import androidx.compose.runtime.Composer;
import kotlin.Unit;




/**
 * Composable content for the slide-in navigation destinations; the route index selects which screen is shown.
 */
public final class ComposeDestinations implements Function4 {
    /**
     * Set once in the constructor and switched on by every invoke call. Values 0 through 28 have
     * their own branches, and any other value, negatives included, reaches the default branch,
     * which shows the appliance screen. A destination therefore needs its own instance carrying
     * its own index.
     */
    public final int routeIndex;
    /**
     * Every branch passes this view model to its screen. Cases 6 and 7 also capture it in
     * remembered callbacks and key those slots with composer.changedInstance. A new instance at
     * the same composition position with a different view model therefore rebuilds those callbacks
     * instead of reusing ones that hold the old object.
     */
    public final ActionViewModel stateHolder;
    /**
     * Passed to most screens directly and captured by most remembered callbacks. Where a callback
     * captures it, composer.changedInstance on it is part of that slot's key.
     */
    public final NavHostController navigator;

    /**
     * The Function4 contract delivers all four arguments as Object, and each branch casts them
     * itself, so a caller that passes other types gets a ClassCastException. indexArg is only cast
     * to Number and forwarded to the ComposeUtils helpers, together with the scope, the entry and
     * the two name strings.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object indexArg) {
        // Arrow cases do not fall through, so each branch runs alone and the order of the cases in
        // the listing has no effect.
        switch (routeIndex) {
            case 28 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                // buildBundleArgs may return null, and every read below guards for that. Branches
                // that need route values call it, while branches without route values call
                // validateArgs and ignore its result.
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                // Because || short-circuits, getString runs only on a non-null bundle. A null
                // bundle and a null "id" value both end as "", so the screen never receives a null
                // id.
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // mapId and roomId come from the entry's own argument bundle, not from args.
                // BaseBundle.getInt returns 0 for an absent key, so mapId is null only when the
                // entry has no bundle at all. A bundle lacking "mapId" gives 0, not null.
                BaseBundle entryArgs = backStackEntry.getArguments();
                Integer mapId = entryArgs != null ? Integer.valueOf(entryArgs.getInt("mapId")) : null;
                // The arguments are fetched a second time for roomId under the same rule: a null
                // bundle gives null, and a missing key gives 0.
                BaseBundle entryArgs2 = backStackEntry.getArguments();
                // This callee takes the id first and the trailing 0 last, while most other screens
                // here take the 0 first and the composer last. Match each callee's own parameter
                // order when editing.
                RemoteScreensKt.showApplianceModeScreen(id, mapId, entryArgs2 != null ? Integer.valueOf(entryArgs2.getInt("roomId")) : null, this.stateHolder, navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 27 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                // Cases 27 and 18 call the same menu screen with the same trailing 384 and differ
                // only in this filter type: Odor here, Particle in case 18.
                FilterType filterType = FilterType.Odor;
                RobotScreenComposables.MeatballMenuScreen(this.stateHolder, navigator, filterType, composer, 384);
                return Unit.INSTANCE;
            }
            case 26 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // The id falls back to "" as in case 28, so the rename screen still composes when
                // the route has no id.
                SideSheetOffsetCalculator.RenameMapScreen(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 25 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // The name is fully qualified because the imported app.navigation12.AppScreens,
                // used in case 5, has the same simple name.
                app.editor2.MapScreenBridges.AppScreens.EditFloorMaterialScreen(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 24 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // This uses the same "" fallback for the id as cases 26 and 25.
                ButtonScreens.RenameRoomScreen(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 23 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // The id falls back to "" when the bundle or the key is missing.
                ExpandedViewUtils.MapAvoidScreen(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 22 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                // Unlike the id-only branches, a null bundle here composes nothing at all, not
                // even with empty strings. Only a missing key inside an existing bundle falls back
                // to "".
                if (args != null) {
                    String rawApplianceId = args.getString("applianceId");
                    String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                    CaldaTiaScreensKt.MapEditorRoute(0, this.stateHolder, navigator, applianceId, composer);
                }
                return Unit.INSTANCE;
            }
            case 21 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // This uses the same id fallback as the other single-id branches.
                MenuItemBuilder.MapLimitDialog(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 20 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    // Both values fall back to "" independently, so a bundle with only one of the
                    // keys still composes the zone editor.
                    String mapId = args.getString("mapId");
                    if (mapId == null) mapId = "";
                    String applianceId = args.getString("applianceId");
                    if (applianceId == null) applianceId = "";
                    // The group key must stay constant, because Compose matches remembered slots
                    // by group key and position. Changing it discards the cached callbacks on the
                    // next recomposition. It pairs with the endReplaceGroup after the fourth
                    // callback.
                    composer.startReplaceGroup(462565300);
                    NavHostController nav = navigator;
                    // The non-short-circuit | makes every changed call run. Each call compares
                    // against and records its own slot, so skipping one would shift the slots that
                    // follow. The callback is rebuilt if nav, mapId or applianceId differs from
                    // the previous composition.
                    boolean callback0Changed = composer.changedInstance(nav) | composer.changed(mapId) | composer.changed(applianceId);
                    Object callback0Value = composer.rememberedValue();
                    // On first composition a remembered slot holds this sentinel, so each callback
                    // is created at least once even when no change flag is set.
                    Object sentinel = Composer.Companion.getEmpty();
                    if (callback0Changed || callback0Value == sentinel) {
                        // A change of mapId from "a" to "b" stores a new ApplianceStateChange
                        // carrying "b". With no change, the stored object is reused and the screen
                        // receives the same lambda instance.
                        callback0Value = new ApplianceStateChange(nav, mapId, applianceId, 0);
                        composer.updateRememberedValue(callback0Value);
                    }
                    Function0 callback0 = (Function0) callback0Value;
                    // The boolean returned by ComposeUtils.applyToggleAndLoadAlt is the only
                    // change flag for this slot. These three ApplianceDisconnect callbacks
                    // therefore depend on nav only through that result, and differ from each other
                    // only in their trailing ints 1, 2 and 3.
                    boolean callback1Changed = ComposeUtils.applyToggleAndLoadAlt(462568696, nav, composer, false);
                    Object callback1Value = composer.rememberedValue();
                    if (callback1Changed || callback1Value == sentinel) {
                        callback1Value = new ApplianceDisconnect(nav, 1);
                        composer.updateRememberedValue(callback1Value);
                    }
                    Function0 callback1 = (Function0) callback1Value;
                    boolean callback2Changed = ComposeUtils.applyToggleAndLoadAlt(462571484, nav, composer, false);
                    Object callback2Value = composer.rememberedValue();
                    if (callback2Changed || callback2Value == sentinel) {
                        callback2Value = new ApplianceDisconnect(nav, 2);
                        composer.updateRememberedValue(callback2Value);
                    }
                    Function0 callback2 = (Function0) callback2Value;
                    boolean callback3Changed = ComposeUtils.applyToggleAndLoadAlt(462574392, nav, composer, false);
                    Object callback3Value = composer.rememberedValue();
                    if (callback3Changed || callback3Value == sentinel) {
                        callback3Value = new ApplianceDisconnect(nav, 3);
                        composer.updateRememberedValue(callback3Value);
                    }
                    Function0 callback3 = (Function0) callback3Value;
                    composer.endReplaceGroup();
                    // The four callbacks are passed in the order they were remembered. Reordering
                    // either the remember blocks or these arguments changes which stored object
                    // reaches which parameter.
                    ComposeScreens.ZoneEditorScreen(mapId, this.stateHolder, nav, applianceId, callback0, callback1, callback2, callback3, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 19 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    String mapId = args.getString("mapId");
                    if (mapId == null) mapId = "";
                    String applianceId = args.getString("applianceId");
                    if (applianceId == null) applianceId = "";
                    composer.startReplaceGroup(462549028);
                    NavHostController nav = navigator;
                    // Only nav and applianceId are keys, because the callback captures only those
                    // two values. A change of mapId alone keeps the cached RoutineListState.
                    boolean callback0Changed = composer.changedInstance(nav) | composer.changed(applianceId);
                    Object callback0Value = composer.rememberedValue();
                    if (callback0Changed || callback0Value == Composer.Companion.getEmpty()) {
                        // The trailing 2 is the only difference from the RoutineListState built in
                        // case 6, which passes 1.
                        callback0Value = new RoutineListState(nav, applianceId, 2);
                        composer.updateRememberedValue(callback0Value);
                    }
                    Function0 callback0 = (Function0) callback0Value;
                    composer.endReplaceGroup();
                    // mapId goes straight to the screen and is not captured by the callback.
                    MapScreenHelpers.MapScreen(mapId, this.stateHolder, nav, applianceId, callback0, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 18 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                FilterType filterType = FilterType.Particle;
                // This is the same screen and trailing 384 as case 27, with the Particle filter.
                RobotScreenComposables.MeatballMenuScreen(this.stateHolder, navigator, filterType, composer, 384);
                return Unit.INSTANCE;
            }
            case 17 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    String rawMapId = args.getString("mapId");
                    // Each id defaults to "" on its own. A null bundle, as in case 22, skips the
                    // screen entirely.
                    String mapId = rawMapId == null ? "" : rawMapId;
                    String rawApplianceId = args.getString("applianceId");
                    String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                    ScreenComponents.showDetailScreen(0, this.stateHolder, navigator, mapId, applianceId, composer);
                }
                return Unit.INSTANCE;
            }
            case 16 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    String rawId = args.getString("id");
                    String id = rawId == null ? "" : rawId;
                    String rawApplianceId = args.getString("applianceId");
                    String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                    // The product screen receives both ids after the 0, the view model and the
                    // navigator.
                    ApplianceScreens.ProductDetailScreen(0, this.stateHolder, navigator, id, applianceId, composer);
                }
                return Unit.INSTANCE;
            }
            case 15 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    String rawId = args.getString("id");
                    String id = rawId == null ? "" : rawId;
                    String rawApplianceId = args.getString("applianceId");
                    String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                    // This screen lives in DestinationBridges itself rather than in one of its
                    // nested helper classes. Null handling follows case 16.
                    DestinationBridges.ContentScreen(0, this.stateHolder, navigator, id, applianceId, composer);
                }
                return Unit.INSTANCE;
            }
            case 14 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                if (args != null) {
                    String rawApplianceId = args.getString("applianceId");
                    String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                    // Route values arrive as strings and are parsed with toIntOrNull. For example,
                    // "12" gives 12, while "x" or a missing key gives 0.
                    String yearText = args.getString("year");
                    Integer parsedYear;
                    int year = (yearText == null || (parsedYear = StringsKt.toIntOrNull(yearText)) == null) ? 0 : parsedYear;
                    String monthText = args.getString("monthNumber");
                    Integer parsedMonth;
                    // The same rule applies to the month: "07" parses to 7 and "abc" gives 0. No
                    // range check follows, so "13" reaches the bar as 13.
                    int month = (monthText == null || (parsedMonth = StringsKt.toIntOrNull(monthText)) == null) ? 0 : parsedMonth;
                    OnboardingUiHelpers.MonthNavigationBar(this.stateHolder, navigator, applianceId, year, month, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 13 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                // Unlike case 14, a null bundle here still composes the history list, with
                // applianceId "".
                String rawApplianceId = args != null ? args.getString("applianceId") : null;
                String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                ScreensKt.CleaningHistoryList(this.stateHolder, navigator, applianceId, composer, 0);
                return Unit.INSTANCE;
            }
            case 12 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String rawApplianceId = args != null ? args.getString("applianceId") : null;
                String applianceId = rawApplianceId == null ? "" : rawApplianceId;
                // This has the same null handling as case 13, but the callee takes the 0 first.
                ScreenComposables.HistoryScreen(0, this.stateHolder, navigator, applianceId, composer);
                return Unit.INSTANCE;
            }
            case 11 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                // The id falls back to "" with no blank check, unlike cases 10 and 9.
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                ScreenHelpers.showMapsMenuItem(0, this.stateHolder, navigator, id, composer);
                return Unit.INSTANCE;
            }
            case 10 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // Blank ids, including "" from a missing key, draw nothing. StringsKt.isBlank
                // treats whitespace-only text as blank too.
                if (!StringsKt.isBlank(id)) {
                    AppNavigation.RouteScreen(0, this.stateHolder, navigator, id, composer);
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                // This uses the same blank-id guard as case 10: a route whose id is "" or only
                // spaces composes no detail screen.
                if (!StringsKt.isBlank(id)) {
                    DetailScreens.DetailScreen(0, this.stateHolder, navigator, id, composer);
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                // The screen takes no route values. Only the view model and navigator pass
                // through.
                ComposeUiKt.LanguageScreen(0, this.stateHolder, navigator, composer);
                return Unit.INSTANCE;
            }
            case 7 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String hasStartButtonArg;
                // hasStartButton comes from args, while the id below comes from the entry's own
                // argument bundle.
                if (args == null || (hasStartButtonArg = args.getString("hasStartButton")) == null) {
                    hasStartButtonArg = "";
                }
                // Only the exact string "1" means true. "true", "0" or a missing key all give
                // false.
                boolean hasStartButton = hasStartButtonArg.equals("1");
                BaseBundle entryArgs = backStackEntry.getArguments();
                String id;
                // A null argument bundle or a missing key yields "", which is still passed to the
                // sheet and captured by both callbacks.
                if (entryArgs == null || (id = entryArgs.getString("id")) == null) {
                    id = "";
                }
                // Two separate replace groups, each with its own constant key, hold the two
                // callbacks. Each start must pair with the end that follows it.
                composer.startReplaceGroup(447429333);
                boolean startButtonChanged = composer.changed(hasStartButton);
                NavHostController nav = navigator;
                // hasStartButton, nav and id are all keys because ApplianceFlag captures all
                // three. Flipping the flag from false to true rebuilds the callback.
                boolean callback0Changed = startButtonChanged | composer.changedInstance(nav) | composer.changed(id);
                Object callback0Value = composer.rememberedValue();
                Object sentinel = Composer.Companion.getEmpty();
                if (callback0Changed || callback0Value == sentinel) {
                    callback0Value = new ApplianceFlag(hasStartButton, nav, id, 0);
                    composer.updateRememberedValue(callback0Value);
                }
                Function0 callback0 = (Function0) callback0Value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(447445097);
                ActionViewModel actionViewModel = this.stateHolder;
                boolean callback1Changed = composer.changedInstance(actionViewModel) | composer.changed(id);
                Object callback1Value = composer.rememberedValue();
                // The sentinel read in the first group is reused here. It is the composer's fixed
                // empty marker, so reading it again is not needed.
                if (callback1Changed || callback1Value == sentinel) {
                    // ApplianceStateUpdate appears with trailing ints 0 and 1 in case 6 and 2
                    // here. Only that int and the captured view model and id tell them apart.
                    callback1Value = new ApplianceStateUpdate(actionViewModel, id, 2);
                    composer.updateRememberedValue(callback1Value);
                }
                Function0 callback1 = (Function0) callback1Value;
                composer.endReplaceGroup();
                // The sheet gets no navigator. Navigation from it can only happen through
                // callback0, which holds nav.
                MoppingScreensKt.BeforeMopSheet(actionViewModel, id, hasStartButton, callback0, callback1, composer, 0);
                return Unit.INSTANCE;
            }
            case 6 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String hasStartButtonArg;
                if (args == null || (hasStartButtonArg = args.getString("hasStartButton")) == null) {
                    hasStartButtonArg = "";
                }
                boolean hasStartButton = hasStartButtonArg.equals("1");
                BaseBundle entryArgs = backStackEntry.getArguments();
                String isSpotCleanArg;
                // isSpotClean uses the same exact-"1" test, but it is read from the entry's
                // bundle, while hasStartButton is read from args.
                if (entryArgs == null || (isSpotCleanArg = entryArgs.getString("isSpotClean")) == null) {
                    isSpotCleanArg = "";
                }
                boolean isSpotClean = isSpotCleanArg.equals("1");
                BaseBundle entryArgs2 = backStackEntry.getArguments();
                String id;
                if (entryArgs2 == null || (id = entryArgs2.getString("id")) == null) {
                    id = "";
                }
                composer.startReplaceGroup(447404139);
                ActionViewModel actionViewModel = this.stateHolder;
                boolean callback0Changed = composer.changedInstance(actionViewModel) | composer.changed(id);
                Object callback0Value = composer.rememberedValue();
                Object sentinel = Composer.Companion.getEmpty();
                if (callback0Changed || callback0Value == sentinel) {
                    // This callback captures the view model and id, so those two are its keys. The
                    // next group builds the same class with trailing int 1 under the same keys.
                    callback0Value = new ApplianceStateUpdate(actionViewModel, id, 0);
                    composer.updateRememberedValue(callback0Value);
                }
                Function0 callback0 = (Function0) callback0Value;
                // The first callback's group is closed and the second one's opened (key 447396072)
                // before the change flag for the view model is read; the id is ORed in as a
                // further key.
                composer.endReplaceGroup();
                composer.startReplaceGroup(447396072);
                boolean callback1Changed = composer.changedInstance(actionViewModel) | composer.changed(id);
                Object callback1Value = composer.rememberedValue();
                if (callback1Changed || callback1Value == sentinel) {
                    callback1Value = new ApplianceStateUpdate(actionViewModel, id, 1);
                    composer.updateRememberedValue(callback1Value);
                }
                Function0 callback1 = (Function0) callback1Value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(447408123);
                NavHostController nav = navigator;
                // The third callback captures nav instead of the view model, so nav and id are its
                // keys.
                boolean callback2Changed = composer.changedInstance(nav) | composer.changed(id);
                Object callback2Value = composer.rememberedValue();
                if (callback2Changed || callback2Value == sentinel) {
                    callback2Value = new RoutineListState(nav, id, 1);
                    composer.updateRememberedValue(callback2Value);
                }
                Function0 callback2 = (Function0) callback2Value;
                composer.endReplaceGroup();
                // The dialog receives both flags and the three callbacks in remembered order. Like
                // case 7, it gets no navigator directly.
                MapCreationScreens.MapCreationDialog(actionViewModel, id, hasStartButton, isSpotClean, callback0, callback1, callback2, composer, 0);
                return Unit.INSTANCE;
            }
            case 5 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                // The null third argument and the trailing 0 and 4 are passed unchanged.
                AppScreens.DeviceLocationScreen(this.stateHolder, navigator, null, composer, 0, 4);
                return Unit.INSTANCE;
            }
            case 4 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                // Cases 0 to 4 differ only in their fixed values. Case 0 passes WellbeingMuju,
                // MultiLayer and RESET. Case 1 passes WellbeingFuji, Particle and no action. Case
                // 2 passes WellbeingFuji, Humidity and CLEAN. Case 3 passes WellbeingMuju,
                // MultiLayer and no action. Case 4 passes WellbeingMuju, PreFilter and CLEAN.
                ApplianceType applianceType = ApplianceType.WellbeingMuju;
                FilterType filterType = FilterType.PreFilter;
                FilterAction filterAction = FilterAction.CLEAN;
                // Calls that pass a filter action end with 28032, 0, and calls that pass null end
                // with 3456, 16. Keep each pair with its call form.
                ApplianceScreens2.changeFilterScreen(this.stateHolder, navigator, applianceType, filterType, filterAction, composer, 28032, 0);
                return Unit.INSTANCE;
            }
            case 3 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                ApplianceType applianceType = ApplianceType.WellbeingMuju;
                FilterType filterType = FilterType.MultiLayer;
                NavHostController nav = navigator;
                // The null action is passed explicitly together with the 3456, 16 pair used for
                // that form.
                ApplianceScreens2.changeFilterScreen(this.stateHolder, nav, applianceType, filterType, null, composer, 3456, 16);
                return Unit.INSTANCE;
            }
            case 2 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                ApplianceType applianceType = ApplianceType.WellbeingFuji;
                FilterType filterType = FilterType.Humidity;
                FilterAction filterAction = FilterAction.CLEAN;
                ApplianceScreens2.changeFilterScreen(this.stateHolder, navigator, applianceType, filterType, filterAction, composer, 28032, 0);
                return Unit.INSTANCE;
            }
            case 1 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                ApplianceType applianceType = ApplianceType.WellbeingFuji;
                FilterType filterType = FilterType.Particle;
                NavHostController nav = navigator;
                // This is the same null-action form as case 3, for WellbeingFuji with the Particle
                // filter.
                ApplianceScreens2.changeFilterScreen(this.stateHolder, nav, applianceType, filterType, null, composer, 3456, 16);
                return Unit.INSTANCE;
            }
            case 0 -> {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeUtils.validateArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "it");
                ApplianceType applianceType = ApplianceType.WellbeingMuju;
                FilterType filterType = FilterType.MultiLayer;
                // RESET is used only in this branch. Every other branch that passes an action
                // passes CLEAN.
                FilterAction filterAction = FilterAction.RESET;
                ApplianceScreens2.changeFilterScreen(this.stateHolder, navigator, applianceType, filterType, filterAction, composer, 28032, 0);
                return Unit.INSTANCE;
            }
            default -> {
                // Any routeIndex without its own case, for example 29 or -1, composes the
                // appliance screen here.
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                BaseBundle args = ComposeUtils.buildBundleArgs((Number) indexArg, scope, "$this$slideComposable", backStackEntry, "backStackEntry");
                String id;
                // There is no blank check, so an absent id reaches ApplianceScreen as "".
                if (args == null || (id = args.getString("id")) == null) {
                    id = "";
                }
                composer.startReplaceGroup(447696413);
                NavHostController nav = navigator;
                // Only nav is a key, because ApplianceDisconnect captures nav alone. A different
                // id keeps the cached callback.
                boolean changed = composer.changedInstance(nav);
                Object callback0Value = composer.rememberedValue();
                if (changed || callback0Value == Composer.Companion.getEmpty()) {
                    // The trailing 4 is the only difference from the ApplianceDisconnect objects
                    // built in case 20.
                    callback0Value = new ApplianceDisconnect(nav, 4);
                    composer.updateRememberedValue(callback0Value);
                }
                Function0 callback0 = (Function0) callback0Value;
                composer.endReplaceGroup();
                // The navigator field is passed directly, and it is the same object that the
                // callback captured as nav.
                WellbeingComposables.ApplianceScreen(id, this.stateHolder, navigator, callback0, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The parameters come in the order view model, navigator, index, which differs from the field
     * order. Each assignment below matches by name, not position.
     */
    public ComposeDestinations(ActionViewModel actionViewModel, NavHostController navHostController, int param) {
        this.routeIndex = param;
        this.stateHolder = actionViewModel;
        this.navigator = navHostController;
    }
}
