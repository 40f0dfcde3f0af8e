/*
 * Acts as a no-argument callback that dispatches account and onboarding actions without
 * navigating. routeId 0 sends a reset analytics event and then dispatches ResetAction. routeId 1
 * logs the complete-account screen and dispatches CompleteAccountRegistration with the account
 * email. Values 2, 3 and any other value pass the startup destination HOME, TASK or FEED to
 * OnboardingSupport.logSourceAndComplete.
 */
package app.navigation9;

import app.household.ui.ResetAction;

import app.ui10.RequestBuilderKt;

import app.account2.CompleteAccountRegistration;

import app.connectivity2.TrackingDispatcher;

import app.actions2.ActionViewModel;

import app.navigation12.OnboardingSupport;

import app.analytics4.DefaultScreen;

import app.analytics5.StartupDestination;

import app.analytics5.ScreenAnalytics;

import kotlin.jvm.functions.Function0;

import app.care.debugmenu.AppState;

import kotlin.Unit;

public final class RouteDispatchAction implements Function0 {

    // selects which action invoke() performs
    public final int routeId;

    public final ActionViewModel dispatcher;
    public final TrackingDispatcher sink;

    /**
     * The two-argument form fixes routeId at 0, so invoke takes the reset path.
     */
    public RouteDispatchAction(TrackingDispatcher trackingDispatcher, ActionViewModel dispatcher) {
        this.routeId = 0;
        this.sink = trackingDispatcher;
        this.dispatcher = dispatcher;
    }

    public RouteDispatchAction(ActionViewModel dispatcher, TrackingDispatcher sink, int routeId) {
        this.routeId = routeId;
        this.dispatcher = dispatcher;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // Any routeId other than 0 to 3 falls to default; for example routeId 9 completes
        // onboarding with StartupDestination.FEED.
        switch (routeId) {
            case 0:
                // The reset event is sent before ResetAction is dispatched, so it is recorded in
                // that order.
                sink.sendEvent(DefaultScreen.INSTANCE.resetEvent);
                dispatcher.dispatch(ResetAction.INSTANCE);
                break;
            case 1:
                {
                    AppState state = (AppState) dispatcher.actionHandler.getState();
                    // The event and the dispatch below both use the single state snapshot read
                    // above, so the user id and email come from the same state.
                    RequestBuilderKt.logEvent(sink, (String) ScreenAnalytics.completeAccountScreen.screenName.value, state.getCoreState().getAccount().getUserId(), AccountTypes.accountTypeOf(state.getCoreState()), ScreenAnalytics.completeAccountScreen.eventCategory, null, 112);
                    dispatcher.dispatch(new CompleteAccountRegistration(state.getCoreState().getAccount().getEmail()));
                    break;
                }
            case 2:
                OnboardingSupport.logSourceAndComplete(dispatcher, sink, StartupDestination.HOME);
                break;
            case 3:
                OnboardingSupport.logSourceAndComplete(dispatcher, sink, StartupDestination.TASK);
                break;
            default:
                OnboardingSupport.logSourceAndComplete(dispatcher, sink, StartupDestination.FEED);
                break;
        }
        return Unit.INSTANCE;
    }

}
