package app.flow5;

import kotlinx.coroutines.flow.Flow;
import app.zallemex.CookingFlowSwitch;
import app.zallemex.SuspendDispatcher;
import app.connectivity2.LabelResolver;
import app.dish.fendetor.SaveFendeTorUseCase;
import app.flowop.FlowOperator;
import My.Holder;
import app.navigation.events.CallbackAdapter;
import app.producer.BaseFlowProducer;
import app.ui.mapping.ApplianceSettingsHolder;
import app.ui.mapping.CareMenuOptions;
import app.viewmodel2.FlowViewModel;
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported;
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption;

/**
 * Produces the tablet counter screen flow; the stored use cases are read by the collector and
 * sections builder it creates.
 */
public final class FendeTorFlowHandler extends BaseFlowProducer {
    public final IsFendeTorSupported isFendeTorSupported;
    public final SaveFendeTorUseCase saveFendeTor;
    public final ApplianceSettingsHolder settingsHolder;
    public final CareMenuOptions menuOptions;
    public final ChangeApplianceOption changeApplianceOption;

    public FendeTorFlowHandler(FlowViewModel viewModel, LabelResolver dataFlow, IsFendeTorSupported isFendeTorSupported, SaveFendeTorUseCase saveFendeTorUseCase, ApplianceSettingsHolder applianceSettingsHolder, CareMenuOptions careMenuOptions, ChangeApplianceOption changeApplianceOption) {
        super(dataFlow, viewModel);
        this.isFendeTorSupported = isFendeTorSupported;
        this.saveFendeTor = saveFendeTorUseCase;
        this.settingsHolder = applianceSettingsHolder;
        this.menuOptions = careMenuOptions;
        this.changeApplianceOption = changeApplianceOption;
    }

    @Override // app.producer.BaseFlowProducer
    public final Flow createFlow(CallbackAdapter callbackAdapter, Holder coroutineScope) {
        CookingFlowSwitch flowSwitch = createFlowSource();
        // Combines three sources: the flow switch wrapped with mode 3, a collector checking tablet
        // counter support, and a builder that turns both into sections using the scope and
        // callback adapter. The sections builder gets null and 0 as its last arguments.
        return new FlowOperator(new SuspendDispatcher(3, flowSwitch), new SuspendDispatcher(new FendeTorSupportCollector(this, null)), new FendeTorSectionsBuilder(this, coroutineScope, callbackAdapter, null, 0), 3);
    }
}
