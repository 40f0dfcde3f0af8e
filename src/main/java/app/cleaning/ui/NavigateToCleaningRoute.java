/*
 * A click callback that opens one of several cleaning routes for a room, chosen by variant. The
 * route is built from a fixed prefix and the room's applianceId, then passed to the navigator's
 * default-argument navigate helper.
 */
package app.cleaning.ui;

import kotlin.jvm.functions.Function0;

import navigation.AppNavigator;

import cleaning.ApplianceWrapper;

import kotlin.Unit;

import app.ui9.StringFormat;

public final class NavigateToCleaningRoute implements Function0 {
    // Selects which route is opened.
    public final int variant;
    /**
     * The navigator and room are captured at construction; invoke reads applianceId on each call,
     * so it uses the room held at that moment.
     */
    public final AppNavigator $navigator;
    public final ApplianceWrapper $room;

    public NavigateToCleaningRoute(AppNavigator navController, ApplianceWrapper applianceWrapper, int variant) {
        this.variant = variant;
        this.$navigator = navController;
        this.$room = applianceWrapper;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 4 each open a fixed route; any other value falls to the default
        // branch.
        switch (this.variant) {
            case 0:
                {
                    // applianceId is appended as the id query value, so the route for id 42 ends
                    // in ?id=42.
                    String route = "rvcMidasFirstTimeMoppingViewRoute/1?id=" + this.$room.applianceId;
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variants 1, 2 and 3 share the first-cleaning route and differ only in the
                    // two path segments: 1/0, 2/1 and 0/0.
                    String route = "rvcFirstCleaningViewRoute/1/0?id=" + this.$room.applianceId;
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = "rvcFirstCleaningViewRoute/2/1?id=" + this.$room.applianceId;
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String route = "rvcFirstCleaningViewRoute/0/0?id=" + this.$room.applianceId;
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Unlike the others, the avoid-zone route carries the id as a path segment,
                    // not as a query parameter.
                    String route = "avoidZoneTypeViewRoute/" + this.$room.applianceId;
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same prefix as variant 3, but the route is assembled through
                    // StringFormat.format rather than string concatenation.
                    String route = StringFormat.format("rvcFirstCleaningViewRoute/0/0?id=", this.$room.applianceId);
                    AppNavigator.navigate$default(this.$navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
