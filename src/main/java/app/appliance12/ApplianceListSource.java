package app.appliance12;

import java.util.List;

import app.analytics4.ApplianceViewTracker;
import app.care.debugmenu.AppState;
import app.connectivity2.TrackingDispatcher;
import app.ui10.ScreenHelpers;
import app.viewmodel2.FlowViewModel;
import kotlin.collections.EmptyList;

/**
 * Supplies the appliance item list taken from the current app state.
 */
public final class ApplianceListSource {
    public final TrackingDispatcher context;
    public final FlowViewModel provider;
    public final ApplianceViewTracker adapter;

    public ApplianceListSource(TrackingDispatcher context, FlowViewModel provider) {
        this.context = context;
        this.provider = provider;
        // The tracker gets the list as it is at construction and does not follow later state
        // changes.
        this.adapter = new ApplianceViewTracker(loadItems());
    }

    public final List loadItems() {
        List items = ScreenHelpers.getItems((AppState) this.provider.getState());
        // Falls back to EmptyList.INSTANCE when the state has no items, so callers never get null.
        return items == null ? EmptyList.INSTANCE : items;
    }
}
