/*
 * Routes each incoming action to its handling flow by the action's type, through a fixed chain of
 * instanceof checks in which the first match wins. Most branches build a fresh handler from the
 * current provisioning state and, where needed, the output channel and one or two injected
 * services, then wrap it in a SuspendDispatcher. Three branches instead call their handler
 * directly with the caller's suspend lambda and return its result. The injected services are only
 * read, so the processor holds no mutable state, and an action matching no type yields an empty
 * flow.
 */
package app.setup2;

import activity.ActivityProvider;
import app.analytics3.AnalyticsEventCollector;
import app.care.debugmenu.AppState;
import app.recipe.AttestEffectHandler;
import attestflow.AttestCollector;
import bluetooth.BluetoothAction;
import connectivity.ConnectivityAction;
import app.connectivity4.ConnectivityEmitter;
import app.provisioning3.ProvisioningRepository;
import app.provisioning3.ServiceEvent;
import app.country.CountryFlowComponent;
import device.DeviceRequest;
import app.screens2.LazyFactory;
import app.zallemex.SuspendDispatcher;
import dispatch.ActionDispatcher;
import app.events.AppEvent;
import app.fan.status.FanStatusSyncContinuation;
import flowactions.SetupFlowAction;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import app.lifecycle2.LifecycleCoroutineFactory;
import app.diagnostics.logs.DeviceInfoLogger;
import app.diagnostics.logs.LogSharer;
import app.event.LogAction;
import app.event.ShareRequest;
import app.result2.ProvisioningLogState;
import modes.LazyMode;
import app.onboarding.action.OnboardingCommand;
import app.onboarding.action.ApplianceCommand;
import app.bluetooth.BluetoothActionCollector;
import app.recipes2.RecipeFlowHandler;
import app.errorreport.ApplianceErrorReporter;
import app.errorreport.ErrorReportingModule;
import app.appliance.ApplianceService;
import app.appliance.ApplianceSource;
import app.appliance.ScopedRepositoryA;
import app.appliance.SettingsStoreHolder;
import app.appliance.WifiService;
import app.flow7.KoinLazyProvider;
import app.flow7.RouteCollector;
import routes.RouteComponent;
import app.recipe.update.RecipeUpdateStep;
import app.onboarding2.ProvisioningScreens;
import session.SessionAction;
import app.connect.SessionDispatcher;
import setupflow.SetupFlowComponent;
import setupflow.SetupFlowCoroutine;
import app.events2.StartupEventFlow;
import app.appliance34.EventBase;
import app.wellbeing.reducer.Action2;
import store.ActionMiddleware;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.appliance31.ApplianceRepository;
import app.appliance31.ApplianceSyncContinuation;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import wifi.WifiRequest;
import wifi.state.WifiEvent;
import wifi.WifiEventRouter;
import app.notify.FlowFactory;

public final class SetupActionProcessor implements ActionMiddleware {

	/**
	 * Nine collaborators set once in the constructor. Each one is read only by the branch of
	 * handle whose handler needs it.
	 */
	public final SettingsStoreHolder connectionRepository;
	public final RecipeUpdateStep scanner;
	public final ActivityProvider dispatcher;
	public final WifiService repository;
	public final ScopedRepositoryA deviceStore;
	public final TrackingDispatcher handler;
	public final ApplianceSource pairingRepository;
	public final ApplianceService flowRepository;
	public final FeatureToggleManager eventSink;

	public SetupActionProcessor(SettingsStoreHolder connectionRepository, RecipeUpdateStep scanner,
	                            ActivityProvider dispatcher, WifiService repository, ScopedRepositoryA deviceStore,
	                            TrackingDispatcher handler, ApplianceSource pairingRepository,
	                            ApplianceService flowRepository, FeatureToggleManager eventSink) {
		this.connectionRepository = connectionRepository;
		this.scanner = scanner;
		this.dispatcher = dispatcher;
		this.repository = repository;
		this.deviceStore = deviceStore;
		this.handler = handler;
		this.pairingRepository = pairingRepository;
		this.flowRepository = flowRepository;
		this.eventSink = eventSink;
	}

	@Override
	public final Object handle(State state, Action2 action, MutableSharedFlow channel,
	                           SuspendLambda suspendLambdaBase) {
		// The cast assumes the store's state is an AppState; any other state type throws
		// ClassCastException before any branch runs.
		final AppState appState = (AppState) state;
		// AppEvent is the only branch that gives its handler the whole AppState; every other
		// branch passes only provisioningState or a store taken from it.
		if (action instanceof AppEvent) {
			return new SuspendDispatcher(
					new StartupEventFlow((AppEvent) action, appState,
							new CountryFlowComponent(6), null));
		} else if (action instanceof BluetoothAction) {
			// A new ProvisioningRepository is built from the two injected services on every
			// Bluetooth action, so nothing is cached between actions.
			ProvisioningRepository provisioningRepository
					= new ProvisioningRepository(this.connectionRepository, this.scanner);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new BluetoothActionCollector(action, applianceState,
							channel, provisioningRepository, null));
		} else if (action instanceof RouteRequest) {
			LazyFactory.create(
					LazyMode.SYNCHRONIZED, new KoinLazyProvider(new RouteComponent(), 0));
			return new SuspendDispatcher(
					new RouteCollector(action, appState.provisioningState, null));
		} else if (action instanceof SessionAction) {
			AttestEffectHandler attestationFlow = new AttestEffectHandler(4);
			return new SuspendDispatcher(
					new SessionDispatcher(action, appState.provisioningState,
							channel, attestationFlow, null));
		} else if (action instanceof ApplianceState2 || action instanceof SetupFlowAction) {
			return new SuspendDispatcher(
					new SetupFlowCoroutine(new SetupFlowComponent(), appState.provisioningState,
							action, channel, null));
		} else if (action instanceof EventBase) {
			// The handler's own return value is passed back here, using the caller's suspend
			// lambda, rather than being wrapped in a SuspendDispatcher.
			return new RecipeFlowHandler()
					.createStepFlow(action, channel, appState.provisioningState, suspendLambdaBase);
		} else if (action instanceof WifiRequest) {
			// WifiRequest and DeviceRequest share ActionDispatcher; each branch builds it with its
			// own int and its own injected store.
			return new ActionDispatcher(5, this.repository)
					.dispatchRequest(action, channel, appState.provisioningState, suspendLambdaBase);
		} else if (action instanceof DeviceRequest) {
			return new ActionDispatcher(6, this.deviceStore)
					.dispatchRequest(action, channel, appState.provisioningState, suspendLambdaBase);
		} else if (action instanceof SetupStep) {
			// This ProvisioningRepository is built from the tracking dispatcher alone, unlike the
			// one built from two services in the Bluetooth branch.
			ProvisioningRepository provisioningRepository
					= new ProvisioningRepository(this.handler);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new AnalyticsEventCollector(provisioningRepository, applianceState, action, null));
		} else if (action instanceof ServiceEvent) {
			// Uses the same ApplianceSetupCoroutine as SetupRouteFactory.handle, here with a newly
			// built SetupRouteFactory as the middleware argument.
			return new SuspendDispatcher(
					new ApplianceSetupCoroutine(action, appState.provisioningState,
							new SetupRouteFactory(), null));
		} else if (action instanceof ConnectionAction) {
			// A new ConnectionRepository with no arguments is created for each connection action.
			return new SuspendDispatcher(
					new ConnectionUpdateFlow(action, appState.provisioningState,
							new ConnectionRepository(), null));
		} else if (action instanceof SetupAction) {
			// SetupStep, SetupAction, SetupAlert and SetupPrompt are sibling FeedAction
			// subclasses, so their order among themselves does not change which of their branches
			// runs.
			ApplianceRepository applianceRepository = new ApplianceRepository(this.pairingRepository);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new ApplianceSyncContinuation(action, applianceRepository, applianceState, null));
		} else if (action instanceof SetupAlert) {
			LifecycleCoroutineFactory activityActionDispatcher
					= new LifecycleCoroutineFactory(this.dispatcher, 1);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new AlertCoroutine(action, activityActionDispatcher, null));
		} else if (action instanceof ApplianceStateBaseE) {
			AttestEffectHandler applianceAttestFlow = new AttestEffectHandler(2);
			return new SuspendDispatcher(
					new AttestCollector(action, applianceAttestFlow, appState.provisioningState, null));
		} else if (action instanceof OnboardingCommand) {
			FlowFactory feedItemFlow = new FlowFactory(2);
			return new SuspendDispatcher(
					new ApplianceCommand(action, feedItemFlow, appState.provisioningState, null));
		} else if (action instanceof ConnectivityAction) {
			FlowFactory cloudTestFlow = new FlowFactory(1);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new ConnectivityEmitter(action, cloudTestFlow, null));
		} else if (action instanceof SetupPrompt) {
			// The error reporting module is the only handler that uses flowRepository and
			// eventSink, and it is rebuilt for each prompt.
			ErrorReportingModule errorReportingModule
					= new ErrorReportingModule(this.flowRepository, this.eventSink);
			ApplianceState applianceState = appState.provisioningState;
			return new SuspendDispatcher(
					new SetupErrorReport(action, errorReportingModule, applianceState, null));
		} else if (action instanceof ApplianceStateBase) {
			return new SuspendDispatcher(
					new SetupStateFlow(action, appState.provisioningState, null));
		} else if (action instanceof NoOpAction) {
			// NoOpAction still returns a dispatcher, not the empty flow of the final fallback.
			return new SuspendDispatcher(new SetupFlowLambda(2, null));
		} else {
			// Log, share and Wi-Fi event actions are tested last, each after all the earlier
			// types. LogSharer gets the logs from the provisioning state and WifiEventFlow gets
			// its Wi-Fi store.
			ApplianceState applianceState = appState.provisioningState;
			if (action instanceof LogAction) {
				ProvisioningLogState logStore = applianceState.getLogs();
				return new SuspendDispatcher(
						new DeviceInfoLogger((LogAction) action));
			} else if (action instanceof ShareRequest) {
				return new SuspendDispatcher(
						new LogSharer((ShareRequest) action, applianceState.getLogs(),
								new ProvisioningScreens(1)));
			} else if (action instanceof WifiEvent) {
				// A WifiEvent that also matches an earlier type goes to that earlier branch
				// instead of this one.
				return new SuspendDispatcher(
						new WifiEventFlow((WifiEvent) action, applianceState.getWifiStore(),
								channel, null));
			} else {
				// Kotlin's empty flow emits nothing and completes at once.
				return FlowKt.emptyFlow();
			}
		}
	}
}
