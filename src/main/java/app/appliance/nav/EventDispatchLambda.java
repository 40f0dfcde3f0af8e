/*
 * Turns a kind number into a no-argument callback that pushes one fixed event, or a short sequence
 * of them, to the shared ActionViewModel when invoked. Kinds 0 to 25 go through
 * eventSink.dispatch; kinds 26, 27, 28 and every other value call eventSink.actionHandler.send
 * directly. A few kinds build their event from the current AppState session before sending it. The
 * callback always returns Unit, so callers get no result back from the event.
 */
package app.appliance.nav;

import alexa.AlexaAction;
import app.actions2.ActionViewModel;
import app.appliance.location.LocationRefresh;
import app.appliance.location.LocationRetry;
import app.care.debugmenu.AppState;
import app.map.CleaningAvoidType;
import app.core.ProvisioningStep;
import app.events.CountryChanged;
import app.flow.FlowContinue;
import app.flow.FlowExit;
import app.flow.FlowStart;
import app.home.HomeRefreshAction;
import app.household.ui.ClearStateAction;
import app.household.ui.PlanAction;
import app.household.ui.SetDataAction;
import app.map.SetMapEditMode;
import app.map.SetMapSelection;
import app.map.MapEditMode;
import app.onboarding.ScreenId;
import app.provisioning3.AccountError;
import app.provisioning3.SetAccountAlertState;
import app.country.Country;
import app.setup.ConnectionBack;
import app.setup.ConnectionCancel;
import app.setup.ConnectionClose;
import app.setup.ConnectionDone;
import app.setup.ConnectionHelp;
import app.setup.ConnectionSkip;
import app.setup.ConnectionStart;
import app.setup2.ConnectionStepIdle;
import app.setup.HeaderRouter;
import app.setup2.StepRouter;
import app.setup2.TryAgainToConnect;
import app.wellbeing.SetIsDirty;
import app.zones.CleaningAvoidAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchLambda implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed at construction, so each instance always sends the
     * same events.
     */
    public final int kind;
    /**
     * Target of every event; the same view model also supplies actionHandler, whose state some
     * branches read and whose send some branches call.
     */
    public final ActionViewModel eventSink;

    public EventDispatchLambda(ActionViewModel actionViewModel, int i) {
        this.kind = i;
        this.eventSink = actionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 2 send the same LocationRetry singleton, so either number gives
            // identical behaviour.
            case 0:
                LocationRetry locationRetry = LocationRetry.INSTANCE;
                ActionViewModel actionViewModel = this.eventSink;
                actionViewModel.dispatch(locationRetry);
                break;
            case 1:
                LocationRefresh locationRefresh = LocationRefresh.INSTANCE;
                ActionViewModel actionViewModel2 = this.eventSink;
                actionViewModel2.dispatch(locationRefresh);
                break;
            case 2:
                LocationRetry locationRetry2 = LocationRetry.INSTANCE;
                ActionViewModel retryViewModel = this.eventSink;
                retryViewModel.dispatch(locationRetry2);
                break;
            // Kinds 3, 4 and 7 drive the flow with the FlowContinue, FlowStart and FlowExit
            // singletons respectively.
            case 3:
                FlowContinue flowContinue = FlowContinue.INSTANCE;
                ActionViewModel actionViewModel3 = this.eventSink;
                actionViewModel3.dispatch(flowContinue);
                break;
            case 4:
                FlowStart flowStart = FlowStart.INSTANCE;
                ActionViewModel actionViewModel4 = this.eventSink;
                actionViewModel4.dispatch(flowStart);
                break;
            case 5:
                // The refresh is sent before the country event, so handlers see
                // HomeRefreshAction(false) first.
                HomeRefreshAction homeRefreshAction = new HomeRefreshAction(false);
                ActionViewModel actionViewModel5 = this.eventSink;
                actionViewModel5.dispatch(homeRefreshAction);
                Country country;
                // Reads the session country from the current state; when it is null,
                // CountryChanged carries a null code instead of throwing, otherwise it carries
                // country.code.
                actionViewModel5.dispatch(new CountryChanged((country = ((AppState) actionViewModel5.actionHandler.getState()).getCoreState().getSession().country) != null ? country.code : null));
                break;
            case 6:
                // Builds a new alert-state event on each call, always with the
                // SIGN_OUT_FROM_ALL_DEVICES error.
                SetAccountAlertState setAccountAlertState = new SetAccountAlertState(AccountError.SIGN_OUT_FROM_ALL_DEVICES);
                ActionViewModel actionViewModel6 = this.eventSink;
                actionViewModel6.dispatch(setAccountAlertState);
                break;
            case 7:
                FlowExit flowExit = FlowExit.INSTANCE;
                ActionViewModel actionViewModel7 = this.eventSink;
                actionViewModel7.dispatch(flowExit);
                break;
            case 8:
                ProvisioningStep provisioningStep = ProvisioningStep.INSTANCE;
                ActionViewModel actionViewModel8 = this.eventSink;
                actionViewModel8.dispatch(provisioningStep);
                break;
            // Kinds 9 and 13 both send the AlexaAction singleton.
            case 9:
                AlexaAction alexaAction = AlexaAction.INSTANCE;
                ActionViewModel actionViewModel9 = this.eventSink;
                actionViewModel9.dispatch(alexaAction);
                break;
            case 10:
                ClearStateAction clearStateAction = ClearStateAction.INSTANCE;
                ActionViewModel actionViewModel10 = this.eventSink;
                actionViewModel10.dispatch(clearStateAction);
                break;
            case 11:
                ActionViewModel actionViewModel11 = this.eventSink;
                // State is read twice, once for legalUrls and once for country, so each value
                // comes from whatever getState returns at that moment; the screen id is always
                // DELETE_ACCOUNT. The cast to AppState throws ClassCastException if the handler
                // holds another state type.
                actionViewModel11.dispatch(new SetDataAction(((AppState) actionViewModel11.actionHandler.getState()).getCoreState().getSession().legalUrls, ScreenId.DELETE_ACCOUNT, ((AppState) actionViewModel11.actionHandler.getState()).getCoreState().getSession().country));
                break;
            case 12:
                ActionViewModel actionViewModel12 = this.eventSink;
                // Passes the session country as it is; unlike kind 5 there is no null check here,
                // so a null country reaches PlanAction unchanged.
                actionViewModel12.dispatch(new PlanAction(((AppState) actionViewModel12.actionHandler.getState()).getCoreState().getSession().country));
                break;
            case 13:
                AlexaAction alexaAction2 = AlexaAction.INSTANCE;
                ActionViewModel actionViewModel13 = this.eventSink;
                actionViewModel13.dispatch(alexaAction2);
                break;
            case 14:
                // Three events go out in a fixed order: the dirty flag is cleared, the map edit
                // mode is reset to Normal, and then the map selection is cleared with two nulls.
                SetIsDirty setIsDirty = new SetIsDirty(false);
                ActionViewModel actionViewModel14 = this.eventSink;
                actionViewModel14.dispatch(setIsDirty);
                actionViewModel14.dispatch(new SetMapEditMode(MapEditMode.Normal));
                actionViewModel14.dispatch(new SetMapSelection(null, null));
                break;
            case 15:
                // Kinds 15 and 16 differ only in the avoid type they carry: NoCleaning here,
                // NoMopping in the next branch.
                CleaningAvoidAction cleaningAvoidAction = new CleaningAvoidAction(CleaningAvoidType.NoCleaning);
                ActionViewModel actionViewModel15 = this.eventSink;
                actionViewModel15.dispatch(cleaningAvoidAction);
                break;
            case 16:
                CleaningAvoidAction cleaningAvoidAction2 = new CleaningAvoidAction(CleaningAvoidType.NoMopping);
                ActionViewModel actionViewModel16 = this.eventSink;
                actionViewModel16.dispatch(cleaningAvoidAction2);
                break;
            case 17:
                // Kinds 17 to 25 each dispatch exactly one event through eventSink.dispatch.
                ConnectionStart connectionStart = ConnectionStart.INSTANCE;
                ActionViewModel actionViewModel17 = this.eventSink;
                actionViewModel17.dispatch(connectionStart);
                break;
            case 18:
                ConnectionCancel connectionCancel = ConnectionCancel.INSTANCE;
                ActionViewModel actionViewModel18 = this.eventSink;
                actionViewModel18.dispatch(connectionCancel);
                break;
            case 19:
                // A fresh TryAgainToConnect(true) is allocated on each invocation, unlike the
                // singleton events around it.
                TryAgainToConnect tryAgainToConnect = new TryAgainToConnect(true);
                ActionViewModel actionViewModel19 = this.eventSink;
                actionViewModel19.dispatch(tryAgainToConnect);
                break;
            case 20:
                ConnectionHelp connectionHelp = ConnectionHelp.INSTANCE;
                ActionViewModel actionViewModel20 = this.eventSink;
                actionViewModel20.dispatch(connectionHelp);
                break;
            case 21:
                ConnectionSkip connectionSkip = ConnectionSkip.INSTANCE;
                ActionViewModel actionViewModel21 = this.eventSink;
                actionViewModel21.dispatch(connectionSkip);
                break;
            // HeaderRouter is dispatched here, while kind 28 sends the same singleton through
            // actionHandler.send instead.
            case 22:
                HeaderRouter headerRouter = HeaderRouter.INSTANCE;
                ActionViewModel actionViewModel22 = this.eventSink;
                actionViewModel22.dispatch(headerRouter);
                break;
            // ConnectionDone goes through dispatch here; the default branch sends it through
            // actionHandler.send.
            case 23:
                ConnectionDone connectionDone = ConnectionDone.INSTANCE;
                ActionViewModel actionViewModel23 = this.eventSink;
                actionViewModel23.dispatch(connectionDone);
                break;
            case 24:
                ConnectionStepIdle connectionStepIdle = ConnectionStepIdle.INSTANCE;
                ActionViewModel actionViewModel24 = this.eventSink;
                actionViewModel24.dispatch(connectionStepIdle);
                break;
            case 25:
                ConnectionBack connectionBack = ConnectionBack.INSTANCE;
                ActionViewModel actionViewModel25 = this.eventSink;
                actionViewModel25.dispatch(connectionBack);
                break;
            // From kind 26 on, including the default, events go to actionHandler.send instead of
            // eventSink.dispatch.
            case 26:
                ConnectionClose connectionClose = ConnectionClose.INSTANCE;
                this.eventSink.actionHandler.send(connectionClose);
                break;
            case 27:
                StepRouter stepRouter = StepRouter.INSTANCE;
                this.eventSink.actionHandler.send(stepRouter);
                break;
            case 28:
                HeaderRouter headerRouter2 = HeaderRouter.INSTANCE;
                this.eventSink.actionHandler.send(headerRouter2);
                break;
            // Catches every kind outside 0 to 28, including negatives, so an out-of-range number
            // silently sends ConnectionDone rather than failing.
            default:
                ConnectionDone connectionDone2 = ConnectionDone.INSTANCE;
                this.eventSink.actionHandler.send(connectionDone2);
                break;
        }
        return Unit.INSTANCE;
    }
}
