/*
 * Acts as a no-argument click callback whose routeId picks one onboarding or help step. Case 0
 * records an FAQ-opened action and an analytics event, then opens the FAQ route. Cases 1, 3 and
 * every other value open the sign-in options, differing only in the startup destination passed:
 * HOME, TASK or FEED. Case 2 logs the welcome screen and then either asks for a first name or
 * completes registration. invoke returns Unit in every case.
 */
package app.navigation9;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavHostController;

import app.auth.gigya.ProfileField;

import app.ui10.RequestBuilderKt;

import app.actions2.ActionViewModel;

import app.connectivity2.TrackingDispatcher;

import app.account2.CompleteAccountRegistration;

import androidx.navigation.NavController;

import app.navigation12.OnboardingSupport;

import app.analytics4.DefaultScreen;

import app.analytics5.StartupDestination;

import app.analytics5.ScreenNames;

import kotlin.jvm.functions.Function0;

import app.care.debugmenu.AppState;

import analytics.FaqOpened;

import kotlin.Unit;

public final class NavigationAction implements Function0 {

    // selects which navigation step invoke() performs
    public final int routeId;

    /**
     * Used for direct navigation here and also handed to the sign-in helper, so it must belong to
     * the host the routes are registered on.
     */
    public final NavHostController host;
    public final ActionViewModel dispatcher;
    public final TrackingDispatcher sink;

    public NavigationAction(final ActionViewModel actionViewModel, final TrackingDispatcher trackingDispatcher, final NavHostController navController, int id) {
        this.routeId = id;
        this.dispatcher = actionViewModel;
        this.sink = trackingDispatcher;
        this.host = navController;
    }

    /**
     * Stores the same four values as the other constructor; only the parameter order differs.
     */
    public NavigationAction(final NavHostController navController, final ActionViewModel actionViewModel, final TrackingDispatcher trackingDispatcher, int id) {
        this.routeId = id;
        this.host = navController;
        this.dispatcher = actionViewModel;
        this.sink = trackingDispatcher;
    }

    @Override
    public final Object invoke() {
        // Values outside 0 to 3, including negatives, reach default; for example routeId 7 opens
        // sign-in with StartupDestination.FEED.
        switch (routeId) {
            case 0:
                dispatcher.dispatch(new FaqOpened());
                sink.sendEvent(DefaultScreen.INSTANCE.faqEvent);
                host.navigate("faqViewRoute", (NavOptions) null, (Navigator.Extras) null);
                break;
            case 1:
                OnboardingSupport.openSignInOptions(host, dispatcher, sink, StartupDestination.HOME);
                break;
            case 2:
                {
                    // The cast assumes the action handler's state is an AppState; any other type
                    // throws ClassCastException here.
                    AppState state = (AppState) dispatcher.actionHandler.getState();
                    // Logged before branching, so the welcome event is sent in both outcomes
                    // below.
                    RequestBuilderKt.logEvent(sink, (String) ScreenNames.welcome.screenRoute.name, state.getCoreState().getAccount().getUserId(), AccountTypes.accountTypeOf(state.getCoreState()), null, null, 120);
                    // A missing first name sends the user to the name screen first; otherwise
                    // registration completes immediately with the account email.
                    if (state.getCoreState().getAccountFlowState().getMissingFields().contains(ProfileField.FirstName)) {
                        host.navigate("complete_account_name", (NavOptions) null, (Navigator.Extras) null);
                    } else {
                        dispatcher.dispatch(new CompleteAccountRegistration(state.getCoreState().getAccount().getEmail()));
                    }
                    break;
                }
            case 3:
                OnboardingSupport.openSignInOptions(host, dispatcher, sink, StartupDestination.TASK);
                break;
            default:
                OnboardingSupport.openSignInOptions(host, dispatcher, sink, StartupDestination.FEED);
                break;
        }
        return Unit.INSTANCE;
    }
}
