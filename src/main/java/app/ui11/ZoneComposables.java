package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.navigation.NavController;
import app.appliance.model.Appliance;
import app.appliance12.ApplianceListSource;
import zones.ApplianceZone;

/**
 * Java callers name the functions of ZoneComposables.kt under the file's name; this hands each call
 * on to the Kotlin file facade (ZoneComposablesKt), in the compiled form the callers use.
 */
public final class ZoneComposables {
    private ZoneComposables() {
    }

    /** NavigateToRoute(nav, route, routeBase) with the default mask of the compiled form (bit 4: default routeBase). */
    public static void NavigateToRoute(NavController navController, String route, String routeBase, int defaults) {
        String base = (defaults & 4) != 0 ? ZoneComposablesKt.APPLIANCE_CARD_ROUTE : routeBase;
        ZoneComposablesKt.NavigateToRoute(navController, route, base);
    }

    public static void NavigateToRoute(NavController navController, String route) {
        ZoneComposablesKt.NavigateToRoute(navController, route, ZoneComposablesKt.APPLIANCE_CARD_ROUTE);
    }

    public static String buildExpandedRoute(Appliance appliance, ApplianceListSource ocpViewModel) {
        return ZoneComposablesKt.buildExpandedRoute(appliance, ocpViewModel);
    }

    public static void ZoneSection(ApplianceZone zoneModel, ColorFilter color, boolean showTimer, boolean selected,
            boolean expanded, String timerText, boolean enabled, boolean showAction, Composer composer, int changed) {
        ZoneComposablesKt.ZoneSection(zoneModel, color, showTimer, selected, expanded, timerText, enabled, showAction,
                composer, changed);
    }

    public static void ZoneCard(Modifier modifier, ApplianceZone zoneModel, boolean selected, Color color,
            boolean showTimer, boolean showHeader, boolean isOn, boolean isCompact, boolean showAction,
            Composer composer, int changed, int defaults) {
        ZoneComposablesKt.ZoneCard(modifier, zoneModel, selected, color, showTimer, showHeader, isOn, isCompact,
                showAction, composer, changed, defaults);
    }

    /** Opens [route] with its [args] (see ZoneNavigation.kt). */
    public static void openRoute(NavController navController, String route, String args) {
        ZoneNavigationKt.openZoneRoute(navController, route, args);
    }

    public static void NavigateToAddAppliance(androidx.navigation.NavHostController navController,
            java.util.List<Appliance> appliances, app.actions2.ActionViewModel actionViewModel) {
        ZoneComposablesKt.NavigateToAddAppliance(navController, appliances, actionViewModel);
    }

    /** ZoneTitle(zone, state, enabled) in the compiled form (app.feed.nav.ScreenContentLambda kind 9). */
    public static void ZoneTitle(ApplianceZone zone, state.ZoneState zoneState, boolean enabled, Composer composer, int changed) {
        ZoneTitleKt.ZoneTitle(zone, zoneState, enabled, composer, changed);
    }
}
