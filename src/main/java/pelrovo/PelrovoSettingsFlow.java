package pelrovo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import components.ComponentFlow;

import app.welvevia.DishFlowFactory;
import app.nortevio.ViewStateFunction;
import app.flow12.FlowMapper;
import app.flow6.FlowBuilders;
import app.screens2.AirQualityComponents;
import app.viewmodel2.FlowViewModel;

import app.hoodautobreeze.HoodStateLambdas;

/**
 * Combines appliance state with the pelrovo page props into one settings component flow.
 */
public final class PelrovoSettingsFlow implements FlowMapper {
    public final FlowViewModel dataSource;
    public final ObservePelrovoAction observeUseCase;

    public PelrovoSettingsFlow(FlowViewModel dataSource, ObservePelrovoAction observeUseCase) {
        this.dataSource = dataSource;
        this.observeUseCase = observeUseCase;
    }

    @Override
    public final Flow map(Object params) {
        // params must be an ObservePelrovoParams, otherwise the cast throws.
        return this.observe((ObservePelrovoParams) params);
    }

    public final Flow observe(ObservePelrovoParams params) {
        FlowViewModel dataSource = this.dataSource;
        StateFlow stateFlow = FlowKt.asStateFlow(dataSource.stateFlow);
        Flow applianceFlow = FlowKt.distinctUntilChanged(new DishFlowFactory(15, stateFlow, this));
        // forceFetch from params is passed straight to observePelrovo.
        Flow observePageProps = this.observeUseCase.observePelrovo(params.forceFetch);
        FlowBuilders flowBuilders = new FlowBuilders(observePageProps, 4);
        // The reflective name and descriptor must keep matching buildPelrovoComponent's signature
        // if that method changes.
        ViewStateFunction buildComponent = new ViewStateFunction(3, this, PelrovoSettingsFlow.class, "buildPelrovoComponent",
                "buildPelrovoComponent(Lcom/ixretra/oneapp/care/appliance/pelrovo/model/PelrovoCalneTec;Lcom/ixretra/oneapp/care/appliance/pelrovo/repo/model/PelrovoLabelsEntity;)Lcom/ixretra/oneapp/care/appliance/pelrovo/model/PelrovoSettingConfiguration;",
                4, 1);
        return AirQualityComponents.toPageProps(
                FlowKt.distinctUntilChanged(new ComponentFlow(applianceFlow, flowBuilders, buildComponent, 3)),
                new HoodStateLambdas(20)
        );
    }
}
