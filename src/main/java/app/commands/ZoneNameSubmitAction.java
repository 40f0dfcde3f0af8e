/*
 * Requests deletion of the zone being edited. When the editor state has a name, it dispatches a
 * DeleteZoneEvent for that name, carrying a new ZoneSwitchHandler built from the same ten
 * references. That handler is the Function2 that, given two booleans, updates the loading and
 * dialog states and launches the follow-ups. This class itself only starts the request.
 */
package app.commands;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.analytics4.ExpandedViewAnalytics;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.wellbeing.DeleteZoneEvent;
import app.wellbeing.ZoneEditorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoneNameSubmitAction implements Function0 {
    public final ZoneEditorState zoneState;
    public final ActionViewModel actionViewModel;
    public final TrackingDispatcher trackingDispatcher;
    public final ExpandedViewAnalytics analytics;
    public final CoroutineScope actionHandler;
    public final MutableState dialogState;
    public final MutableState loadingState;
    public final Function2 onDeleted;
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    /**
     * Parameters arrive in ZoneSwitchHandler's constructor order and are forwarded in that same
     * order; the last two are the dialog and loading states.
     */
    public ZoneNameSubmitAction(SnackbarController snackbarController, Function2 onDeleted, TrackingDispatcher trackingDispatcher, LabelResolver labelResolver, ActionViewModel actionViewModel, ZoneEditorState zoneState, ExpandedViewAnalytics expandedViewAnalytics, CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2) {
        this.zoneState = zoneState;
        this.actionViewModel = actionViewModel;
        this.trackingDispatcher = trackingDispatcher;
        this.analytics = expandedViewAnalytics;
        this.actionHandler = actionHandler;
        this.dialogState = mutableState;
        this.loadingState = mutableState2;
        this.onDeleted = onDeleted;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke() {
        // The name is read once, so the dispatched event uses the value at the moment of submit.
        String str = this.zoneState.name;
        // With a null name, nothing is dispatched and no handler is created, so the action does
        // nothing.
        if (str != null) {
            ActionViewModel actionViewModel = this.actionViewModel;
            // A new handler is built on every submit, so repeated submits each carry their own
            // callback.
            actionViewModel.dispatch(new DeleteZoneEvent(str, new ZoneSwitchHandler(this.snackbarController, this.onDeleted, this.trackingDispatcher, this.labelResolver, actionViewModel, this.zoneState, this.analytics, this.actionHandler, this.dialogState, this.loadingState)));
        }
        return Unit.INSTANCE;
    }
}
