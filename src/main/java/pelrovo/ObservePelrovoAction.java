/*
 * Turns the appliance store's repository state into a stream of pelrovo page props. Store state is
 * mapped, deduplicated twice and passed through a dispatcher wrapper. It is then handed to a
 * refresh step that restarts on every new upstream value, before conversion to page props.
 */
package pelrovo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.appliance33.ApplianceStore;
import app.welvevia.DishFlowFactory;
import app.zallemex.SuspendDispatcher;
import app.flow12.FlowMapper;
import app.labels.LabelCache;
import app.screens2.AirQualityComponents;
import app.viewmodel2.FlowViewModel;

import app.hoodautobreeze.HoodStateLambdas;

import pelrovo.refresh.ApplianceRefreshSuspend;

/**
 * Builds the pelrovo page-props flow; map expects a Boolean input, and a non-Boolean input throws
 * a ClassCastException.
 */
public final class ObservePelrovoAction implements FlowMapper {
    public final ApplianceStore dataSource;
    public final LabelCache resolver;

    public ObservePelrovoAction(ApplianceStore dataSource, LabelCache resolver) {
        this.dataSource = dataSource;
        this.resolver = resolver;
    }

    public final Flow observePelrovo(boolean forceFetch) {
        ApplianceStore applianceStore = this.dataSource;
        FlowViewModel flowViewModel = applianceStore.getRepository();
        // A read-only view, so nothing downstream can write to the repository's state.
        StateFlow stateFlow = FlowKt.asStateFlow(flowViewModel.stateFlow);
        DishFlowFactory dishFlowFactory = new DishFlowFactory(17, stateFlow, applianceStore);
        // Consecutive equal values are dropped first, then values whose key from the
        // HoodStateLambdas selector matches the previous key.
        Flow transformedFlow = FlowKt.distinctUntilChangedBy(FlowKt.distinctUntilChanged(dishFlowFactory), new HoodStateLambdas(18));
        SuspendDispatcher suspendDispatcher = new SuspendDispatcher(10, transformedFlow);
        ApplianceRefreshSuspend applianceRefreshSuspend = new ApplianceRefreshSuspend(null, this, forceFetch);
        // transformLatest cancels the refresh still running for an older value when a new one
        // arrives, so only the latest state's refresh finishes.
        return AirQualityComponents.toPageProps(FlowKt.transformLatest(suspendDispatcher, applianceRefreshSuspend), new HoodStateLambdas(19));
    }

    @Override
    public final Flow map(Object input) {
        return this.observePelrovo(((Boolean) input).booleanValue());
    }
}
