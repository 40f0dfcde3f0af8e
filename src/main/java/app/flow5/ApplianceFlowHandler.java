package app.flow5;

import kotlinx.coroutines.flow.Flow;
import app.connectivity2.LabelResolver;
import app.flowop.FlowOperator;
import My.Holder;
import app.navigation.events.CallbackAdapter;
import app.producer.BaseFlowProducer;
import app.ui.mapping.WelveMexBuilder;
import app.ui.mapping.CareMenuOptions;
import app.viewmodel2.FlowViewModel;

/**
 * Builds the appliance menu flow from the shared flow switch, keeping the menu builder and options
 * for the operator that runs it.
 */
public final class ApplianceFlowHandler extends BaseFlowProducer {
    public final WelveMexBuilder menuBuilder;
    public final CareMenuOptions menuOptions;

    public ApplianceFlowHandler(FlowViewModel viewModel, LabelResolver dataFlow, WelveMexBuilder welveMexBuilder, CareMenuOptions repository) {
        super(dataFlow, viewModel);
        this.menuBuilder = welveMexBuilder;
        this.menuOptions = repository;
    }

    @Override // app.producer.BaseFlowProducer
    public final Flow createFlow(CallbackAdapter callbackAdapter, Holder coroutineScope) {
        // The operator receives this handler and the caller's scope; the trailing 2 selects its
        // mode and must match what the operator expects.
        return new FlowOperator(createFlowSource(), this, coroutineScope, 2);
    }
}
