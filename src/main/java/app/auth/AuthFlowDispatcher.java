/*
 * Turns each incoming action into a Kotlin flow of follow-up work, picking one of four groups by
 * the kind fixed at construction. Kind 0 matches auth actions such as LoginAction, LogoutAction
 * and sign-in submissions; kind 1 sends every action to MessagingEffectHandler2; kind 2 matches
 * e-mail code events; any other kind matches appliance-location actions. A match wraps a new
 * handler block with FlowKt.flow, whose body runs only when the returned flow is collected. Many
 * handlers receive this dispatcher, and with it the source, mapper, store and client fields, whose
 * contents depend on the constructor used.
 */
package app.auth;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.account.CreateAccountSnackbarAction;
import app.appliance.location.AddressLocationLoadAction;
import app.appliance.location.AddressLocationLoadFlow;
import app.appliance.location.LocationDeleteAction;
import app.appliance.location.LocationDeleteFlow;
import app.appliance.location.LocationPermissionAction;
import app.appliance.location.LocationPermissionFlow;
import app.appliance.location.LocationSaveFlow;
import app.appliance.location.NearestOaqStationLookup2;
import app.appliance.location.NearestOaqStationLookupAction;
import app.appliance.location.UpdateApplianceLocation;
import app.auth2.AuthRepository;
import app.care.debugmenu.AppState;
import app.connectivity2.ConnectivityChecker;
import app.connectivity2.ScheduledWorkHolder;
import app.connectivity2.TimerService;
import app.connectivity2.TraceDispatcher;
import app.connectivity2.TrackingDispatcher;
import app.messaging.state.MessagingEffectHandler2;
import app.provisioning3.SetLifecycle;
import app.source.SourceProvider;
import app.verifyemail.CodeEntered;
import app.verifyemail.EmailChanged;
import app.verifyemail.EmailEvent;
import app.verifyemail.EmailEventCoroutine;
import app.verifyemail.EmitAction;
import app.verifyemail.EmitActionCoroutine2;
import app.verifyemail.ResendCode;
import app.verifyemail.ResendCodeCoroutine2;
import app.verifyemail.SendEmailCode;
import app.verifyemail.SendEmailCodeCoroutine2;
import app.verifyemail.VerifyCodeCoroutine;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.ActionHandler;
import app.wellbeing.reducer.State;

public final class AuthFlowDispatcher implements ActionHandler {
	// selects which group of actions handle() serves
	public final int kind;
	/**
	 * Holds the AuthRepository for kind 0 or the SourceProvider for kind 2; the general
	 * constructor accepts any object.
	 */
	public final Object source;
	/**
	 * Holds the TimerService for kind 0 or the TraceDispatcher for kind 2.
	 */
	public final Object mapper;
	/**
	 * Holds the ConnectivityChecker for kind 0 or the ScheduledWorkHolder for kind 2.
	 */
	public final Object store;
	/**
	 * TrackingDispatcher supplied by every constructor.
	 */
	public final TrackingDispatcher client;

	/**
	 * Fixes kind 0, so handle() serves the auth-action group; the four arguments land in source,
	 * mapper, store and client in that order.
	 */
	public AuthFlowDispatcher(AuthRepository authRepository, TimerService timerService,
						ConnectivityChecker connectivityChecker, TrackingDispatcher trackingDispatcher) {
		this.kind = 0;
		this.source = authRepository;
		this.mapper = timerService;
		this.store = connectivityChecker;
		this.client = trackingDispatcher;
	}

	/**
	 * Returns a new flow { } built on a fresh block for a recognised event, or emptyFlow() when the group
	 * has no handler for it.
	 */
	@Override
	public Object handle(State state, Action2 event,
					  MutableSharedFlow scope, kotlin.coroutines.Continuation cont) {
		switch (kind) {
			case 0: {
				Object result;
				// The cast runs before any event test, so state must be an AppState even for
				// events that end in an empty flow; otherwise a ClassCastException is thrown.
				AppState appState = (AppState) state;
				// Tests run top to bottom and the first instanceof match wins, so a subclass of an
				// earlier type is taken by the earlier branch.
				if (event instanceof LoginAction) {
					AuthStatusHandler flow = new AuthStatusHandler(this, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof VerifyCodeAction) {
					SessionRefreshEmitter flow = new SessionRefreshEmitter(this, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof CreateAccountSnackbarAction) {
					CreateAccountSnackbarFlow flow = new CreateAccountSnackbarFlow(appState, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof SetLifecycle) {
					ForegroundStateCollector flow = new ForegroundStateCollector(event, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof UserIsAuthenticated) {
					// Both true and false UserIsAuthenticated values take this branch; the event
					// itself is not passed on, only this dispatcher and the state.
					CacheClearer flow = new CacheClearer(this, appState, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof LogoutAction) {
					GuestSessionEmitter flow = new GuestSessionEmitter(this, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof ResetPasswordAction) {
					GuestSessionCacheDisabler flow = new GuestSessionCacheDisabler(this, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof SwitchAccountAction) {
					GuestSessionCacheEnabler flow = new GuestSessionCacheEnabler(this, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof credentials.SignInSubmitted) {
					// The sign-in form was sent: sign in with its e-mail and password.
					result = FlowKt.flow(new PasswordSignInFlow(this, (credentials.SignInSubmitted) event, null));
				} else if (event instanceof app.verifyemail.SignOutEvent) {
					// The user signs out: the session is closed and the session check runs again.
					result = FlowKt.flow(new SignOutFlow(this, null));
				} else if (event instanceof auth.resetpassword.ResetPassword) {
					// A password reset e-mail is asked for.
					result = FlowKt.flow(new ResetPasswordFlow((auth.resetpassword.ResetPassword) event, null));
				} else {
					result = FlowKt.emptyFlow();
				}
				return result;
			}
			case 1: {
				AppState appState = (AppState) state;
				// Kind 1 has no filter: every event, whatever its type, gets a new
				// MessagingEffectHandler2 flow built with the event, the state and this
				// dispatcher.
				MessagingEffectHandler2 flow = new MessagingEffectHandler2(event, appState, this, null);
				return FlowKt.flow(flow);
			}
			case 2: {
				AppState appState = (AppState) state;
				Object result;
				// EmailEvent and EmailChanged share one handler, which receives neither the event
				// nor the state.
				if (event instanceof EmailEvent || event instanceof EmailChanged) {
					EmailEventCoroutine flow = new EmailEventCoroutine(2, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof CodeEntered) {
					// CodeEntered is the only event in this group that is passed on to its
					// handler.
					VerifyCodeCoroutine flow = new VerifyCodeCoroutine(appState, event, this, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof ResendCode) {
					ResendCodeCoroutine2 flow = new ResendCodeCoroutine2(appState, this, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof SendEmailCode) {
					SendEmailCodeCoroutine2 flow = new SendEmailCodeCoroutine2(this, appState, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof EmitAction) {
					EmitActionCoroutine2 flow = new EmitActionCoroutine2(2, null);
					result = FlowKt.flow(flow);
				} else {
					result = FlowKt.emptyFlow();
				}
				return result;
			}
			// Any kind other than 0, 1 or 2, negative values included, lands here with the
			// location actions.
			default: {
				Object result;
				AppState appState = (AppState) state;
				if (event instanceof AddressLocationLoadAction) {
					AddressLocationLoadFlow flow = new AddressLocationLoadFlow(appState, this, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof LocationPermissionAction) {
					LocationPermissionFlow flow = new LocationPermissionFlow(appState, this, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof UpdateApplianceLocation) {
					// UpdateApplianceLocation is the only location event whose object reaches its
					// handler.
					LocationSaveFlow flow = new LocationSaveFlow(appState, this,
									event, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof LocationDeleteAction) {
					LocationDeleteFlow flow = new LocationDeleteFlow(appState, this, scope, null);
					result = FlowKt.flow(flow);
				} else if (event instanceof NearestOaqStationLookupAction) {
					NearestOaqStationLookup2 flow = new NearestOaqStationLookup2(appState, this, null);
					result = FlowKt.flow(flow);
				} else {
					result = FlowKt.emptyFlow();
				}
				return result;
			}
		}
	}

	/**
	 * Fixes kind 2, the e-mail code group; the argument order differs from the fields, since
	 * traceClient goes to mapper and scheduledWorkHolder to store.
	 */
	public AuthFlowDispatcher(SourceProvider sourceProvider, TrackingDispatcher trackingDispatcher,
						TraceDispatcher traceClient, ScheduledWorkHolder scheduledWorkHolder) {
		this.kind = 2;
		this.source = sourceProvider;
		this.client = trackingDispatcher;
		this.mapper = traceClient;
		this.store = scheduledWorkHolder;
	}

	/**
	 * General form for any kind, including 1, which only this constructor can set, and any other
	 * value, which falls to the location group; arguments are assigned by name, not by position.
	 */
	public AuthFlowDispatcher(Object source, Object mapper, TrackingDispatcher client,
						Object store, int kind) {
		this.kind = kind;
		this.source = source;
		this.mapper = mapper;
		this.client = client;
		this.store = store;
	}
}
