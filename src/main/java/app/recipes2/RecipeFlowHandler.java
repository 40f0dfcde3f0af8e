/*
 * Reducer that maps an incoming action either to a SuspendDispatcher wrapping one suspend job or
 * to NoOp, with two behaviours chosen by the constructor. The no-argument constructor sets variant
 * 1, builds its two dependencies lazily from ServiceResolver initializers and routes
 * ApplianceState actions through createStepFlow. The four-argument constructor sets variant 0,
 * stores a cache reader and preferences directly and handles AppState actions inside reduce. Each
 * matched action class gets its own job object, and any unmatched action falls through to
 * NoOp.INSTANCE.
 */
package app.recipes2;

import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.Reducer;
import app.wellbeing.reducer.State;
import app.connectivity2.LabelResolver;
import app.zallemex.SuspendDispatcher;
import app.flow.CommandChannel;
import app.command.NoOp;
import app.setup2.ApplianceState;
import app.care.debugmenu.AppState;
import app.coroutine.HoodEvsaTecPreferences;
import app.modules.ServiceResolver;
import app.websocket.ItemListHolder;
import app.settings.commands.SetAppStorages;
import app.feed3.SetFeedItems;
import app.api.Dispatcher;
import hood.InitialSetupCacheReader;
import app.credentials.EnsureCredentialsMixin;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.appliance34.FetchDeltaCloudHash;
import app.appliance34.EnrollApplianceFlow;
import app.appliance34.FetchOcpChallenge;
import app.appliance34.RegisterApplianceFlow;
import app.appliance34.GetOcpProvisioningStatusStart;
import app.appliance34.GetProvisioningInfo;
import app.appliance34.GetProvisioningInfoDone;
import app.appliance34.FetchSettings;
import app.appliance34.FetchAppliancePairing;
import app.appliance34.FetchCalneTec;
import app.appliance34.FetchEnrolmentProvider;
import app.appliance34.FetchRoutines;
import app.appliance34.FetchFeedItems;
import app.appliance34.FetchRoutinesFlow;
import app.appliance34.FetchFeedItemsFlow;
import app.appliance34.FetchSettingsFlow;
import app.appliance34.FetchDeviceListFlow;
import app.appliance34.FetchApplianceStateFlow;
import app.appliance34.FetchCalneTecFlow;
import app.appliance34.RefreshApplianceState;
import app.appliance34.FetchOcpStateFlow;
import app.appliance34.FetchAppliancePairingFlow;
import app.appliance34.EnrollAndRegisterStart;
import app.appliance34.GetOcpProvisioningStatusFlow;
import app.appliance34.EnrollAndRegisterAppliance;
import app.appliance34.EnrollAndRegisterDone;
import app.appliance34.GetOcpProvisioningStatus;
import app.appliance34.GetOcpProvisioningStatusDone;
import app.appliance34.FetchOcpState;
import app.appliance34.FetchPairingCode;
import app.appliance34.FetchDeviceList;
import app.appliance34.FetchApplianceState;

public final class RecipeFlowHandler implements Reducer, org.koin.core.component.KoinComponent {

    // Selects which of the two behaviours this instance has (0: app state actions, 1: appliance step flows)
    public final int variant;
    /**
     * For variant 1 this is a SYNCHRONIZED Lazy; for variant 0 it is the InitialSetupCacheReader,
     * so a reader has to know the variant before casting.
     */
    public final Object dataSource;
    /**
     * For variant 1 this holds a Lazy that getRecipeDetails unwraps; for variant 0 it holds the
     * HoodEvsaTecPreferences, so getRecipeDetails would fail with a ClassCastException there.
     */
    public final Object detailsLazy;

    public RecipeFlowHandler() {
        this.variant = 1;
        // SYNCHRONIZED makes each lazy initializer run at most once, even when several threads ask
        // for the value first at the same moment.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each ServiceResolver gets this handler and its own selector value, 25 here and 26 below;
        // it only runs on the first getValue call, not during construction.
        this.dataSource = LazyKt.lazy(mode, new ServiceResolver(this, 25));
        this.detailsLazy = LazyKt.lazy(mode, new ServiceResolver(this, 26));
    }

    /**
     * Variant 0 keeps its collaborators directly, with no lazy step, so they are ready when reduce
     * first runs.
     */
    public RecipeFlowHandler(LabelResolver labelResolver, Dispatcher dispatcher, InitialSetupCacheReader cacheReader, HoodEvsaTecPreferences localDataSource) {
        this.variant = 0;
        this.dataSource = cacheReader;
        this.detailsLazy = localDataSource;
    }

    /**
     * Unwraps detailsLazy, running its initializer on the first call and returning the same
     * EnsureCredentialsMixin on every later call.
     */
    public static final EnsureCredentialsMixin getRecipeDetails(RecipeFlowHandler handler) {
        return (EnsureCredentialsMixin) ((Lazy) handler.detailsLazy).getValue();
    }

    @Override
    public final Object reduce(State state, Action2 action, CommandChannel sink, SuspendLambda continuation) {
        // Any variant other than 0 takes the default branch, so the value 1 set by the no-argument
        // constructor lands in createStepFlow.
        switch (variant) {
            case 0:
                {
                    // A variant 0 handler must only be given AppState; any other State type throws
                    // ClassCastException here.
                    AppState appState = (AppState) state;
                    // The checks run in the order ItemListHolder, SetAppStorages, SetFeedItems.
                    // Only the SetAppStorages job gets the current state and the command sink; the
                    // other two get the action and this handler. Each job is built with a null
                    // completion.
                    return action instanceof ItemListHolder ?
                            new SuspendDispatcher(new AccountAlertState(action, this, null)) :
                            action instanceof SetAppStorages ?
                                    new SuspendDispatcher(new MenuOptionKindD(appState, sink, this, null)) :
                                    action instanceof SetFeedItems ?
                                            new SuspendDispatcher(new RoutineListState(action, this, null)) :
                                            NoOp.INSTANCE;
                }
            default:
                // A variant 1 handler given a State other than ApplianceState throws
                // ClassCastException here. Because sink is a CommandChannel, this call resolves to
                // the CommandChannel overload, and the continuation is passed through unchanged.
                return createStepFlow(action, sink, (ApplianceState) state, continuation);
        }
    }


    /**
     * The step flow as app.setup2.SetupActionProcessor asks for it, with the store's shared flow
     * for its one-off effects: the step flows send none, so they get a channel of their own.
     */
    public Object createStepFlow(Action2 input, kotlinx.coroutines.flow.MutableSharedFlow sink, app.setup2.ApplianceState state, Continuation completion) {
        // Delegates to the CommandChannel overload with a channel created for each call, so the
        // MutableSharedFlow passed in is never touched.
        return createStepFlow(input, new CommandChannel(), state, completion);
    }

    /**
     * Builds the job for one appliance action. The state argument is read only in the
     * FetchEnrolmentProvider branch, which gives RefreshApplianceState this handler, the action
     * and the state, in that order.
     */
    public Object createStepFlow(Action2 input, CommandChannel sink, app.setup2.ApplianceState state, Continuation completion) {
        // An instanceof chain checked top to bottom, where the first match wins. The branches
        // alternate: FetchOcpState, GetProvisioningInfo, EnrollAndRegisterAppliance,
        // GetOcpProvisioningStatus, FetchRoutines, FetchSettings, FetchDeviceList and
        // FetchCalneTec build jobs that also hold this handler. The matching Done actions, plus
        // FetchPairingCode, FetchFeedItems, FetchAppliancePairing and FetchApplianceState, build
        // jobs from the action alone. For example, a GetProvisioningInfoDone action fails the
        // first three checks and returns a SuspendDispatcher around FetchOcpChallenge(action,
        // null).
        return input instanceof FetchOcpState ?
                new SuspendDispatcher(new FetchOcpStateFlow(input, this, null)) :
                input instanceof FetchPairingCode ?
                        new SuspendDispatcher(new FetchDeltaCloudHash(input, null)) :
                        input instanceof GetProvisioningInfo ?
                                new SuspendDispatcher(new EnrollApplianceFlow(input, this, null)) :
                                input instanceof GetProvisioningInfoDone ?
                                        new SuspendDispatcher(new FetchOcpChallenge(input, null)) :
                                        input instanceof EnrollAndRegisterAppliance ?
                                                new SuspendDispatcher(new RegisterApplianceFlow(input, this, null)) :
                                                input instanceof EnrollAndRegisterDone ?
                                                        new SuspendDispatcher(new EnrollAndRegisterStart(input, null)) :
                                                        input instanceof GetOcpProvisioningStatus ?
                                                                new SuspendDispatcher(new GetOcpProvisioningStatusFlow(input, this, null)) :
                                                                input instanceof GetOcpProvisioningStatusDone ?
                                                                        new SuspendDispatcher(new GetOcpProvisioningStatusStart(input, null)) :
                                                                        input instanceof FetchRoutines ?
                                                                                new SuspendDispatcher(new FetchRoutinesFlow(input, this, null)) :
                                                                                input instanceof FetchFeedItems ?
                                                                                        new SuspendDispatcher(new FetchFeedItemsFlow(input, null)) :
                                                                                        input instanceof FetchSettings ?
                                                                                                new SuspendDispatcher(new FetchSettingsFlow(input, this, null)) :
                                                                                                input instanceof FetchAppliancePairing ?
                                                                                                        new SuspendDispatcher(new FetchAppliancePairingFlow(input, null)) :
                                                                                                        input instanceof FetchDeviceList ?
                                                                                                                new SuspendDispatcher(new FetchDeviceListFlow(input, this, null)) :
                                                                                                                input instanceof FetchApplianceState ?
                                                                                                                        new SuspendDispatcher(new FetchApplianceStateFlow(input, null)) :
                                                                                                                        input instanceof FetchCalneTec ?
                                                                                                                                new SuspendDispatcher(new FetchCalneTecFlow(input, this, null)) :
                                                                                                                                input instanceof FetchEnrolmentProvider ?
                                                                                                                                        new SuspendDispatcher(new RefreshApplianceState(this, input, state, null)) :
                                                                                                                                        NoOp.INSTANCE;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Both branches return the same global Koin from KoinJavaComponent, so the variant does
        // not change which container resolves dependencies.
        switch (variant) {
            case 0:
                return org.koin.java.KoinJavaComponent.getKoin();
            default:
                return org.koin.java.KoinJavaComponent.getKoin();
        }
    }
}
