/*
 * Runs one click handler for adding a map zone. It switches the map's edit mode and asks the view
 * model to start the new zone with the two strings and the flag it captured. It then reports the
 * new mode to the caller, sends one analytics event tagged with the current appliance, and hides
 * the bottom sheet. All inputs are fixed at construction, so each invoke repeats the same steps
 * with the same values.
 */
package app.account.ui;

import app.analytics.AnalyticsEvent;

import app.actions2.ActionViewModel;

import app.analytics4.ExpandedViewAnalytics;

import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;

import app.connectivity2.TrackingDispatcher;

import app.ui10.AnalyticsParamsKt;

import app.websocket.ApplianceListState;

import app.wellbeing.AddAvoidZoneEvent;
import app.wellbeing.AddCleanZoneEvent;

import atd.aa.a_2;

import events.ZoneModeChanged;

import app.ui11.ApplianceNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.map.MapEditMode;

public final class AddZoneAction implements Function0 {
    // Selects whether a clean zone or an avoid zone is added.
    public final int variant;
    public final ActionViewModel viewModel;
    public final String text;
    public final String secondText;
    public final boolean flag;
    public final Function1 onModeChange;
    public final TrackingDispatcher tracker;
    public final ExpandedViewAnalytics analytics;
    public final Function1 onSheetStateChange;

    /**
     * The last argument becomes variant: 0 selects the clean-zone path, and any other value, for
     * example 1 or -1, selects the avoid-zone path.
     */
    public AddZoneAction(ActionViewModel actionViewModel, String str, String str2, boolean flag, Function1 function1, TrackingDispatcher trackingDispatcher, ExpandedViewAnalytics expandedViewAnalytics, Function1 function12, int i) {
        this.variant = i;
        this.viewModel = actionViewModel;
        this.text = str;
        this.secondText = str2;
        this.flag = flag;
        this.onModeChange = function1;
        this.tracker = trackingDispatcher;
        this.analytics = expandedViewAnalytics;
        this.onSheetStateChange = function12;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The map edit mode is dispatched before the add event, so the view model already
                // holds the new mode when the clean-zone request reaches it.
                this.viewModel.dispatch(new ZoneModeChanged(MapEditMode.AddCleanZone));
                this.viewModel.dispatch(new AddCleanZoneEvent(this.text, this.secondText, this.flag));
                // Gives the caller the local ZoneEditMode value whose name matches the MapEditMode
                // dispatched above.
                this.onModeChange.invoke(ZoneEditMode.AddCleanZone);
                ExpandedViewAnalytics expandedViewAnalytics = this.analytics;
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", a_2.q("Add_clean_zone", " "));
                // current() is read once for each of the three calls below, which fill in the
                // appliance code, attributes and state on the event before it is sent.
                ApplianceListState applianceListState = ZoneAnalytics.appliances(expandedViewAnalytics);
                ApplianceNavigation.applyApplianceCode(analyticsEvent, applianceListState.current());
                ApplianceNavigation.putApplianceAttributes(analyticsEvent, applianceListState.current());
                AnalyticsParamsKt.addApplianceState(analyticsEvent, applianceListState.current());
                this.tracker.sendEvent(analyticsEvent);
                // The sheet is hidden only after the event is sent; the new ModalBottomSheetState
                // carries SheetState.Hidden and true.
                this.onSheetStateChange.invoke(new ModalBottomSheetState(SheetState.Hidden, true));
                return Unit.INSTANCE;
            default:
                // Same order as the clean-zone branch, using the avoid-zone mode, event, edit mode
                // and event label.
                this.viewModel.dispatch(new ZoneModeChanged(MapEditMode.AddAvoidZone));
                this.viewModel.dispatch(new AddAvoidZoneEvent(this.text, this.secondText, this.flag));
                this.onModeChange.invoke(ZoneEditMode.AddAvoidZone);
                ExpandedViewAnalytics expandedViewAnalytics2 = this.analytics;
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", a_2.q("Add_avoid_zone", " "));
                ApplianceListState applianceListState2 = ZoneAnalytics.appliances(expandedViewAnalytics2);
                ApplianceNavigation.applyApplianceCode(analyticsEvent2, applianceListState2.current());
                ApplianceNavigation.putApplianceAttributes(analyticsEvent2, applianceListState2.current());
                AnalyticsParamsKt.addApplianceState(analyticsEvent2, applianceListState2.current());
                this.tracker.sendEvent(analyticsEvent2);
                this.onSheetStateChange.invoke(new ModalBottomSheetState(SheetState.Hidden, true));
                return Unit.INSTANCE;
        }
    }
}
