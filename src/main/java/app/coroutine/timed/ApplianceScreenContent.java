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

/**
 * Like ScreenContent, but for destinations that also need the favourite-edit view model. caseIndex
 * chooses the branch, and any value above 1 takes the default.
 */
public final class ApplianceScreenContent implements Function4 {
    public final int caseIndex;
    public final ActionViewModel host;
    public final S2.J_2 navigator;
    public final FavoriteEditViewModel dependencies;

    public ApplianceScreenContent(ActionViewModel host, S2.J_2 navigator, FavoriteEditViewModel dependencies, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.navigator = navigator;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object maybeScope, Object maybeEntry, Object maybeComposer, Object indexInt) {
        // Each index renders one navigation destination.
        switch (caseIndex) {
            case 0: {
                Z.z_2 $this$slideParameterizedComposable = (Z.z_2) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                y0.p_2 $composer = (y0.p_2) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                // With no bundle at all, nothing is rendered. A bundle missing either key still
                // renders, with an empty string in place of that id.
                if (arguments != null) {
                    String mapId = arguments.getString("mapId");
                    if (mapId == null) {
                        mapId = "";
                    }
                    String it2 = arguments.getString("applianceId");
                    String applianceId = it2 == null ? "" : it2;
                    $composer.T(462772860);
                    S2.J_2 navigator = this.navigator;
                    // Non-short-circuit | evaluates all three change checks every time, so the
                    // remembered action is rebuilt whenever the navigator, the map id or the
                    // appliance id changes.
                    boolean changed1 = $composer.i(navigator) | $composer.g(mapId) | $composer.g(applianceId);
                    Object rememberedValue = $composer.J();
                    if (changed1 || rememberedValue == y0.l_2.a) {
                        rememberedValue = new ApplianceStateChange(navigator, mapId, applianceId, 1);
                        $composer.d0(rememberedValue);
                    }
                    DA.a_2 clickActionInst = (DA.a_2) rememberedValue;
                    boolean changed2 = ComposeUtils.applyToggleAndLoadAlt(462777597, navigator, $composer, false);
                    Object rememberedValue2 = $composer.J();
                    if (changed2 || rememberedValue2 == y0.l_2.a) {
                        rememberedValue2 = new ApplianceDisconnect(navigator, 5);
                        $composer.d0(rememberedValue2);
                    }
                    DA.a_2 clickActionInst2 = (DA.a_2) rememberedValue2;
                    $composer.q(false);
                    EditMapComposables.MapEditScreen(mapId, host, navigator, applianceId, clickActionInst, clickActionInst2, dependencies, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Z.z_2 $this$slideParameterizedComposable = (Z.z_2) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                y0.p_2 $composer = (y0.p_2) maybeComposer;
                ComposeUtils.validateArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "it");
                $composer.T(447827001);
                S2.J_2 navigator = this.navigator;
                boolean changed1 = $composer.i(navigator);
                Object rememberedValue = $composer.J();
                if (changed1 || rememberedValue == y0.l_2.a) {
                    rememberedValue = new ApplianceDisconnect(navigator, 6);
                    $composer.d0(rememberedValue);
                }
                DA.a_2 clickActionInst = (DA.a_2) rememberedValue;
                boolean changed2 = ComposeUtils.applyToggleAndLoadAlt(447829597, navigator, $composer, false);
                Object rememberedValue2 = $composer.J();
                if (changed2 || rememberedValue2 == y0.l_2.a) {
                    rememberedValue2 = new ApplianceDisconnect(navigator, 7);
                    $composer.d0(rememberedValue2);
                }
                DA.a_2 clickActionInst2 = (DA.a_2) rememberedValue2;
                // Each helper call closes the previous group and opens the next one with its own
                // key. The four remembered callbacks must keep this order so that each slot read
                // returns its own value.
                boolean changed3 = ComposeUtils.applyToggleAndLoadAlt(447832350, navigator, $composer, false);
                Object rememberedValue3 = $composer.J();
                if (changed3 || rememberedValue3 == y0.l_2.a) {
                    rememberedValue3 = new ApplianceDisconnect(navigator, 8);
                    $composer.d0(rememberedValue3);
                }
                DA.a_2 clickActionInst3 = (DA.a_2) rememberedValue3;
                boolean changed4 = ComposeUtils.applyToggleAndLoadAlt(447835053, navigator, $composer, false);
                Object rememberedValue4 = $composer.J();
                if (changed4 || rememberedValue4 == y0.l_2.a) {
                    rememberedValue4 = new RouteNavigationLambda(navigator, 0);
                    $composer.d0(rememberedValue4);
                }
                DA.n_2 clickActionInst4 = (DA.n_2) rememberedValue4;
                $composer.q(false);
                CountrySelectionScreen.showZoneEditor(host, navigator, clickActionInst, clickActionInst2, clickActionInst3, clickActionInst4, dependencies, $composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                Z.z_2 $this$slideParameterizedComposable = (Z.z_2) maybeScope;
                NavBackStackEntry it = (NavBackStackEntry) maybeEntry;
                y0.p_2 $composer = (y0.p_2) maybeComposer;
                android.os.BaseBundle arguments = ComposeUtils.buildBundleArgs((Number) indexInt, $this$slideParameterizedComposable, "$this$slideComposable", it, "backStackEntry");
                String applianceId = arguments != null ? arguments.getString("id") : null;
                if (applianceId == null) {
                    applianceId = "";
                }
                // Blank or missing ids render nothing, so no callbacks are remembered on that
                // path.
                if (!StringsKt.isBlank(applianceId)) {
                    $composer.T(447923355);
                    S2.J_2 navigator = this.navigator;
                    boolean changed = $composer.i(navigator);
                    Object rememberedValue = $composer.J();
                    if (changed || rememberedValue == y0.l_2.a) {
                        rememberedValue = new ApplianceDisconnect(navigator, 13);
                        $composer.d0(rememberedValue);
                    }
                    DA.a_2 clickActionInst = (DA.a_2) rememberedValue;
                    // The second callback captures applianceId, so it is also keyed on that string
                    // and is rebuilt when the id changes.
                    boolean changed1 = ComposeUtils.applyToggleAndLoadAlt(447926372, navigator, $composer, false) | $composer.g(applianceId);
                    Object rememberedValue2 = $composer.J();
                    if (changed1 || rememberedValue2 == y0.l_2.a) {
                        rememberedValue2 = new AirNerdNavigationLambda(navigator, applianceId, 2);
                        $composer.d0(rememberedValue2);
                    }
                    DA.k_2 function1Inst = (DA.k_2) rememberedValue2;
                    $composer.q(false);
                    DeviceScreens.DeviceDetailScreen(host, navigator, applianceId, clickActionInst, function1Inst, dependencies, $composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
