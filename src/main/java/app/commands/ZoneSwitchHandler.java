/*
 * Reacts to the pair of booleans reported for a zone deletion. It stores the first flag in
 * loadingState and, once that flag is false, branches on the second. If the second is true, it
 * leaves map edit mode, clears the selected zone, sends a Delete_zone analytics event with
 * appliance details, and launches ZoneSelectContinuation to call onDeleted with the zone's id and
 * label. Otherwise it closes the dialog and launches the action-failed snackbar.
 * ZoneNameSubmitAction creates it for each DeleteZoneEvent.
 */
package app.commands;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.analytics.AnalyticsEvent;
import app.analytics4.ExpandedViewAnalytics;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import app.map.MapEditMode;
import app.mapevents.SelectZoneEvent;
import app.mapevents.EditModeEvent;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.ui10.AnalyticsParamsKt;
import app.websocket.ApplianceListState;
import app.wellbeing.ZoneEditorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoneSwitchHandler implements Function2 {
    public final ActionViewModel actionViewModel;
    public final TrackingDispatcher trackingDispatcher;
    public final ExpandedViewAnalytics analytics;
    public final CoroutineScope actionHandler;
    public final MutableState dialogState;
    public final MutableState loadingState;
    public final Function2 onDeleted;
    public final ZoneEditorState zoneState;
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    public ZoneSwitchHandler(SnackbarController snackbarController, Function2 onDeleted, TrackingDispatcher trackingDispatcher, LabelResolver labelResolver, ActionViewModel actionViewModel, ZoneEditorState zoneState, ExpandedViewAnalytics expandedViewAnalytics, CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2) {
        this.actionViewModel = actionViewModel;
        this.trackingDispatcher = trackingDispatcher;
        this.analytics = expandedViewAnalytics;
        this.actionHandler = actionHandler;
        this.dialogState = mutableState;
        this.loadingState = mutableState2;
        this.onDeleted = onDeleted;
        this.zoneState = zoneState;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Booleans, or unboxing throws before any state changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        MutableState mutableState = this.loadingState;
        // loadingState is written on every call, including when the flag is true, before the
        // outcome is checked.
        mutableState.setValue(Boolean.valueOf(booleanValue));
        // Nothing further happens while the first flag is true; for example, (true, false) only
        // sets loading to true.
        if (!booleanValue) {
            CoroutineScope actionHandler = this.actionHandler;
            if (booleanValue2) {
                // Edit mode is reset and the selection cleared before analytics and the callback
                // launch.
                this.actionViewModel.dispatch(new EditModeEvent(MapEditMode.Normal));
                this.actionViewModel.dispatch(new SelectZoneEvent(null, null));
                // The event has one Delete_zone parameter whose value is a single space. Each of
                // the three calls below receives it together with the tracker's current appliance,
                // and all run before the send.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Delete_zone", " ")));
                app.ui10.AnalyticsParams.INSTANCE.addApplianceCode(analyticsEvent, this.analytics.tracker.getAppliance());
                extensions.ApplianceAnalyticsKt.addApplianceParams(analyticsEvent, this.analytics.tracker.getAppliance());
                AnalyticsParamsKt.addApplianceState(analyticsEvent, this.analytics.tracker.getAppliance());
                // Sent only after all three appliance helpers have run on the event.
                this.trackingDispatcher.sendEvent(analyticsEvent);
                // onDeleted runs inside the launched coroutine when the scope dispatches it, not
                // inline in this method.
                kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoneSelectContinuation(this.onDeleted, this.zoneState, null));
            } else {
                // Only the failure path closes the dialog; on the success path dialogState is left
                // untouched.
                this.dialogState.setValue(Boolean.FALSE);
                // Shows the action-failed warning text rather than a deletion-specific one.
                kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionFailedSnackbarContinuation(this.snackbarController, this.labelResolver, null));
            }
        }
        return Unit.INSTANCE;
    }
}
