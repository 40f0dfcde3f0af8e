/*
 * Zero-argument action that, each time it is invoked, builds a new ZoneConfirmAction2 from eleven
 * captured values and dispatches it. The dispatch goes to the captured ActionViewModel inside a
 * WrappedAction whose first argument is false. That view model is both the receiver of dispatch
 * and one of the values handed to ZoneConfirmAction2. Nothing is computed here; the class only
 * carries state from construction to the later dispatch.
 */
package app.commands;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.analytics4.ExpandedViewAnalytics;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.wellbeing.Session;
import app.wellbeing.WrappedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchFlowAction implements Function0 {
    public final ActionViewModel dispatcher;
    public final AppState device;
    public final Session session;
    public final TrackingDispatcher config;
    public final ExpandedViewAnalytics repository;
    public final CoroutineScope settings;
    public final MutableState logger;
    public final Function2 nextStep;
    public final String tag;
    public final SnackbarController host;
    public final LabelResolver scope;

    /**
     * Parameters come in the same order ZoneConfirmAction2's constructor takes them in invoke,
     * which makes the forwarding easy to check one by one. Field names such as config, repository
     * and logger don't match the values stored in them.
     */
    public LaunchFlowAction(SnackbarController snackbarController, Function2 suspendAction, TrackingDispatcher trackingDispatcher, LabelResolver labelResolver, ActionViewModel actionViewModel, Session session, String tag, AppState appState, ExpandedViewAnalytics expandedViewAnalytics, CoroutineScope actionHandler, MutableState mutableState) {
        this.dispatcher = actionViewModel;
        this.device = appState;
        this.session = session;
        this.config = trackingDispatcher;
        this.repository = expandedViewAnalytics;
        this.settings = actionHandler;
        this.logger = mutableState;
        this.nextStep = suspendAction;
        this.tag = tag;
        this.host = snackbarController;
        this.scope = labelResolver;
    }

    @Override
    public final Object invoke() {
        Session session = this.session;
        ExpandedViewAnalytics expandedViewAnalytics = this.repository;
        ActionViewModel actionViewModel = this.dispatcher;
        CoroutineScope actionHandler = this.settings;
        MutableState mutableState = this.logger;
        String tag = this.tag;
        LabelResolver labelResolver = this.scope;
        AppState appState = this.device;
        TrackingDispatcher trackingDispatcher = this.config;
        Function2 suspendAction = this.nextStep;
        // Hands the confirmation step to the view model wrapped in a WrappedAction
        this.dispatcher.dispatch(new WrappedAction(false, new ZoneConfirmAction2(this.host, suspendAction, trackingDispatcher, labelResolver, actionViewModel, session, tag, appState, expandedViewAnalytics, actionHandler, mutableState)));
        return Unit.INSTANCE;
    }
}
