/*
 * Navigates from the expanded robot view to either the maps list or the cleaning history of one
 * appliance, then reports two analytics events. The route is a fixed prefix plus item.applianceId.
 * After navigate, the view model supplies a nav-bar event. A second event of type 4 is then built
 * with an empty parameter map and passed through ApplianceNavigation.applyApplianceCode with item,
 * and both events go out through the same TrackingDispatcher in that order.
 */
package app.cleaning.ui;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import cleaning.ApplianceWrapper;

import app.connectivity2.TrackingDispatcher;

import app.analytics4.ExpandedViewAnalytics;

import app.ui11.ApplianceNavigation;

import app.analytics.AnalyticsEvent;

import kotlin.collections.MapsKt;

import kotlin.Unit;

public final class ExpandedViewRouteAction implements Function0 {

    /**
     * 0 opens the maps list; any other value, for example 1, opens history.
     */
    public final int index;
    public final NavController backStack;
    public final ApplianceWrapper item;
    public final TrackingDispatcher eventSink;
    public final ExpandedViewAnalytics viewModel;

    public ExpandedViewRouteAction(NavController backStack,
                                   ApplianceWrapper item,
                                   TrackingDispatcher eventSink,
                                   ExpandedViewAnalytics viewModel,
                                   int index) {
        this.index = index;
        this.backStack = backStack;
        this.item = item;
        this.eventSink = eventSink;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        switch (index) {

            case 0: {
                String route = "sytanixMapsListViewRoute/" + item.applianceId;
                // Navigation runs before any event is built, so if navigate throws, neither event
                // is sent.
                backStack.navigate(route);

                AnalyticsEvent event = viewModel.buildMapNavBarEvent();
                TrackingDispatcher sink = eventSink;
                sink.sendEvent(event);

                AnalyticsEvent event2 = new AnalyticsEvent(
                        4,
                        "ExpandedView_MapList_RVC",
                        MapsKt.emptyMap());
                // Runs before sendEvent, so whatever it sets on event2 from item is present when
                // the event is dispatched.
                ApplianceNavigation.applyApplianceCode(event2, item);
                sink.sendEvent(event2);

                return Unit.INSTANCE;
            }

            // Mirrors case 0 with the history route, the history nav-bar event and its own event
            // name; only these three values differ.
            default: {
                String route = "rvcHistoryExpandedViewRoute/" + item.applianceId;
                backStack.navigate(route);

                AnalyticsEvent event = viewModel.buildHistoryNavBarEvent();
                TrackingDispatcher sink = eventSink;
                sink.sendEvent(event);

                AnalyticsEvent event2 = new AnalyticsEvent(
                        4,
                        "ExpandedView_History_RVC",
                        MapsKt.emptyMap());
                ApplianceNavigation.applyApplianceCode(event2, item);
                sink.sendEvent(event2);

                return Unit.INSTANCE;
            }
        }
    }
}
