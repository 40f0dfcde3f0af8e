/*
 * Confirms the zone-name dialog. It first pushes the current text of zoneName to the view model as
 * a ZoneNameChangedEvent, then acts on the ZoneNameMode held in mode. Editing a name or naming an
 * avoid zone dispatches a SaveZoneEvent that carries a ZoneConfirmAction2 built from the captured
 * scope, analytics, dialog, navigation and snackbar references. Naming a clean zone calls
 * onAddCleanZone instead.
 */
package app.commands;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.analytics4.ExpandedViewAnalytics;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.wellbeing.SaveZoneEvent;
import app.wellbeing.ZoneEditorState;
import app.wellbeing.ZoneNameChangedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoneNameConfirmAction implements Function0 {
    public final ActionViewModel actionViewModel;
    public final Function0 onAddCleanZone;
    public final MutableState zoneName;
    public final MutableState mode;
    public final CoroutineScope actionHandler;
    public final TrackingDispatcher trackingDispatcher;
    public final ExpandedViewAnalytics analytics;
    public final MutableState dialogState;
    public final androidx.navigation.NavController navController;
    public final Function2 callback;
    public final ZoneEditorState zoneState;
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    /**
     * zoneName and onAddCleanZone are used only in this class. The other eleven references go on
     * to ZoneConfirmAction2, and actionViewModel and mode are also used directly.
     */
    public ZoneNameConfirmAction(ActionViewModel actionViewModel, Function0 function0, MutableState mutableState, MutableState mutableState2, CoroutineScope actionHandler, TrackingDispatcher trackingDispatcher, ExpandedViewAnalytics expandedViewAnalytics, MutableState mutableState3, androidx.navigation.NavController navController, Function2 function2, ZoneEditorState zoneState, SnackbarController snackbarController, LabelResolver labelResolver) {
        this.actionViewModel = actionViewModel;
        this.onAddCleanZone = function0;
        this.zoneName = mutableState;
        this.mode = mutableState2;
        this.actionHandler = actionHandler;
        this.trackingDispatcher = trackingDispatcher;
        this.analytics = expandedViewAnalytics;
        this.dialogState = mutableState3;
        this.navController = navController;
        this.callback = function2;
        this.zoneState = zoneState;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke() {
        // The name is dispatched before the mode switch, so the view model holds the latest text
        // on every path. zoneName must hold a String or null, or the cast throws.
        this.actionViewModel.dispatch(new ZoneNameChangedEvent((String) this.zoneName.getValue()));
        // mode must hold a ZoneNameMode; a null value makes the switch throw NullPointerException.
        switch ((ZoneNameMode) this.mode.getValue()) {
            case EditZoneName:
            case AddAvoidZoneName:
                // Edit and avoid-zone naming share this path. It passes false as SaveZoneEvent's
                // first argument, with a fresh ZoneConfirmAction2 built on each confirm.
                this.actionViewModel.dispatch(new SaveZoneEvent(false, new ZoneConfirmAction2(this.actionHandler, this.actionViewModel, this.trackingDispatcher, this.analytics, this.dialogState, this.mode, this.navController, this.callback, this.zoneState, this.snackbarController, this.labelResolver)));
                break;
            case AddCleanZoneName:
                // For a clean zone, no save event is sent; only the name event above precedes
                // onAddCleanZone.
                this.onAddCleanZone.invoke();
                break;
            default:
                // Unreachable with the three current constants; a constant added to ZoneNameMode
                // without a case here throws.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
