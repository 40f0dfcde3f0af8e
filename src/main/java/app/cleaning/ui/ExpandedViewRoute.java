/*
 * Runs a navigate-then-track action from an expanded appliance view. Variant 0 opens the maps list
 * route for the item's id and any other variant opens the history route. After navigation, each
 * branch sends two analytics events through the dispatcher: a nav-bar event from
 * ExpandedViewAnalytics and a named event that carries the item's appliance code.
 */
package app.cleaning.ui;

import app.analytics.AnalyticsEvent;
import app.analytics4.ExpandedViewAnalytics;
import app.collections.EmptyMap;
import app.connectivity2.TrackingDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import app.ui11.ApplianceNavigation;
import wellbeing.ListItemState;

public final class ExpandedViewRoute implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final NavController navController;
    public final ListItemState item;
    public final TrackingDispatcher dispatcher;
    public final ExpandedViewAnalytics analytics;

    public ExpandedViewRoute(NavController navController, ListItemState listItemState, TrackingDispatcher trackingDispatcher, ExpandedViewAnalytics expandedViewAnalytics, int i) {
        this.variant = i;
        this.navController = navController;
        this.item = listItemState;
        this.dispatcher = trackingDispatcher;
        this.analytics = expandedViewAnalytics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ListItemState listItemState = this.item;
                // The route is a fixed prefix plus the raw item id, so id "r12" gives
                // "rvcMapsListViewRoute/r12". The null and 6 are passed to navigate$default
                // unchanged.
                NavController.navigate$default(this.navController, "rvcMapsListViewRoute/" + listItemState.id, null, 6);
                TrackingDispatcher trackingDispatcher = this.dispatcher;
                trackingDispatcher.sendEvent(this.analytics.buildMapNavBarEvent());
                // This event starts with an EmptyMap and gets the item's appliance code from
                // applyApplianceCode, so it must be sent only after that call.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(4, "ExpandedView_MapList_RVC", EmptyMap.INSTANCE);
                ApplianceNavigation.applyApplianceCode(analyticsEvent, listItemState);
                trackingDispatcher.sendEvent(analyticsEvent);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here. It mirrors case 0, using the history route
            // prefix, buildHistoryNavBarEvent and the history event name.
            default:
                ListItemState listItemState2 = this.item;
                NavController.navigate$default(this.navController, "rvcHistoryExpandedViewRoute/" + listItemState2.id, null, 6);
                TrackingDispatcher trackingDispatcher2 = this.dispatcher;
                trackingDispatcher2.sendEvent(this.analytics.buildHistoryNavBarEvent());
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent(4, "ExpandedView_History_RVC", EmptyMap.INSTANCE);
                ApplianceNavigation.applyApplianceCode(analyticsEvent2, listItemState2);
                trackingDispatcher2.sendEvent(analyticsEvent2);
                return Unit.INSTANCE;
        }
    }
}
