package pelrovo;

import aC.d0_2;
import aC.s_2;
import aC.u_2;

import app.appliance33.ApplianceStore;
import app.welvevia.DishFlowFactory;
import app.zallemex.SuspendDispatcher;
import app.flow12.FlowMapper;
import app.labels.LabelCache;
import app.screens2.AirQualityComponents;
import app.viewmodel2.FlowViewModel;

import app.hoodautobreeze.HoodStateLambdas;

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

    public final u_2 observePelrovo(boolean forceFetch) {
        ApplianceStore applianceStore = this.dataSource;
        FlowViewModel flowViewModel = applianceStore.repository;
        d0_2 stateFlow = new d0_2(flowViewModel.stateFlow);
        DishFlowFactory dishFlowFactory = new DishFlowFactory(17, stateFlow, applianceStore);
        // Flow from the factory is transformed with HoodStateLambdas(18) before the refresh step
        // is chained on.
        aC.g transformedFlow = s_2.g(s_2.f(dishFlowFactory), new HoodStateLambdas(18), s_2.b);
        SuspendDispatcher suspendDispatcher = new SuspendDispatcher(10, transformedFlow);
        // forceFetch is handed to the refresh step so callers can request a reload instead of the
        // current state.
        ApplianceRefreshSuspend applianceRefreshSuspend = new ApplianceRefreshSuspend(null, this, forceFetch);
        return AirQualityComponents.toPageProps(s_2.r(suspendDispatcher, applianceRefreshSuspend), new HoodStateLambdas(19));
    }

    @Override
    public final aC.i_2 map(Object input) {
        return this.observePelrovo(((Boolean) input).booleanValue());
    }
}
