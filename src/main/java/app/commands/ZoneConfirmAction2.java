package app.commands;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.analytics.AnalyticsEvent;
import app.analytics4.ExpandedViewAnalytics;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import app.map.MapEditMode;
import app.mapevents.EditModeEvent;
import app.mapevents.SelectZoneEvent;
import app.snackbar.SnackbarController;
import app.ui11.SaveZonePartsKt;
import app.wellbeing.Session;
import app.wellbeing.ZoneEditorState;
import app.zones.ZoneType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Result handler of a zone save request (app.wellbeing.SaveZoneEvent, WrappedAction), in the two
 * shapes its Java callers build; the first argument is the loading flag and the second the success
 * flag, as for the delete request (ZoneSwitchHandler). ZoneConfirmAction (Kotlin) is the dialog
 * handler of another shape.
 * <p>
 * Kind 0 (ZoneNameConfirmAction): a renamed or avoid zone. Once loading ends, the name dialog
 * closes; on success the map returns to normal mode with no selection, an avoid zone's save is
 * tracked, and the callback gets the zone's id and label; on failure the save-failed snackbar shows.
 * <p>
 * Kind 1 (LaunchFlowAction): a clean zone of the tank screen. The saving flag follows the loading
 * flag; on success the next step gets the zone's name and the session's cleaning mode (as
 * app.ui11.TankScreens SaveZoneSection does), on failure the generic error snackbar shows.
 */
public final class ZoneConfirmAction2 implements Function2 {
    public final int kind;
    public final CoroutineScope actionHandler;
    public final ActionViewModel actionViewModel;
    public final TrackingDispatcher trackingDispatcher;
    public final ExpandedViewAnalytics analytics;
    public final MutableState dialogState;
    public final MutableState mode;
    public final NavController navController;
    public final Function2 callback;
    public final ZoneEditorState zoneState;
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;
    public final Session session;
    public final String zoneName;
    public final AppState appState;

    /** Kind 0: the name dialog's save (ZoneNameConfirmAction). */
    public ZoneConfirmAction2(CoroutineScope actionHandler, ActionViewModel actionViewModel, TrackingDispatcher trackingDispatcher, ExpandedViewAnalytics analytics, MutableState dialogState, MutableState mode, NavController navController, Function2 callback, ZoneEditorState zoneState, SnackbarController snackbarController, LabelResolver labelResolver) {
        this.kind = 0;
        this.actionHandler = actionHandler;
        this.actionViewModel = actionViewModel;
        this.trackingDispatcher = trackingDispatcher;
        this.analytics = analytics;
        this.dialogState = dialogState;
        this.mode = mode;
        this.navController = navController;
        this.callback = callback;
        this.zoneState = zoneState;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
        this.session = null;
        this.zoneName = null;
        this.appState = null;
    }

    /** Kind 1: the tank screen's clean zone save (LaunchFlowAction); savingState is its saving flag. */
    public ZoneConfirmAction2(SnackbarController snackbarController, Function2 nextStep, TrackingDispatcher trackingDispatcher, LabelResolver labelResolver, ActionViewModel actionViewModel, Session session, String zoneName, AppState appState, ExpandedViewAnalytics analytics, CoroutineScope actionHandler, MutableState savingState) {
        this.kind = 1;
        this.actionHandler = actionHandler;
        this.actionViewModel = actionViewModel;
        this.trackingDispatcher = trackingDispatcher;
        this.analytics = analytics;
        this.dialogState = savingState;
        this.mode = null;
        this.navController = null;
        this.callback = nextStep;
        this.zoneState = null;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
        this.session = session;
        this.zoneName = zoneName;
        this.appState = appState;
    }

    @Override
    public final Object invoke(Object loadingArg, Object successArg) {
        boolean loading = ((Boolean) loadingArg).booleanValue();
        boolean success = ((Boolean) successArg).booleanValue();
        switch (this.kind) {
            case 0:
                // Nothing happens while the request is still loading.
                if (!loading) {
                    this.dialogState.setValue(Boolean.FALSE);
                    if (success) {
                        this.actionViewModel.dispatch(new EditModeEvent(MapEditMode.Normal));
                        this.actionViewModel.dispatch(new SelectZoneEvent(null, null));
                        // Avoid zones are tracked with empty category and mode, as the dialog
                        // handler (ZoneConfirmAction) tracks them.
                        if (this.mode.getValue() == ZoneNameMode.AddAvoidZoneName) {
                            AnalyticsEvent event = this.analytics.buildSaveZoneEvent(ZoneType.Avoid, "", "");
                            this.trackingDispatcher.sendEvent(event);
                        }
                        kotlinx.coroutines.BuildersKt.launch(this.actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoneSelectContinuation(this.callback, this.zoneState, null));
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(this.actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSaveFailedCoroutine(this.snackbarController, this.labelResolver, null));
                    }
                }
                return Unit.INSTANCE;
            default:
                // The saving flag follows the loading flag, so the save button stays off while
                // the request runs.
                this.dialogState.setValue(Boolean.valueOf(loading));
                if (!loading) {
                    if (success) {
                        this.callback.invoke(this.zoneName, this.session.getSelectedMode());
                    } else {
                        SaveZonePartsKt.showError(this.snackbarController, this.labelResolver);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
