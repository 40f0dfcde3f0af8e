/*
 * Builds a menu producer for the selected appliance and connects its output to the view model. The
 * producer is chosen by appliance group, and its dependencies come from the root Koin scope. Its
 * config state and callback flow are combined into groups, which are written into the producer's
 * own state; a second pipeline forwards that state to updateGroups. The two launched jobs are held
 * in pendingJob and collectJob, and each is cancelled before it is replaced, so a later call takes
 * over from the earlier one.
 */
package app.meatball

import androidx.lifecycle.viewModelScope
import My.Holder as ActionHandlerAdapter
import app.dalvolia.VacuumStatusHelper
import app.appliance.model.Appliance
import app.appliance.model.ApplianceGroup
import app.appliance13.DishwasherAppliance
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.dish.fendetor.SaveFendeTorUseCase
import app.di4.registry
import org.koin.core.registry.ScopeRegistry as ServiceRegistry
import app.galririx.AcStatusPresenter
import app.flow5.ApplianceFlowHandler
import app.flow5.FendeTorFlowHandler
import app.producer.BaseFlowProducer as SchedulingProducer
import app.producer.SwitchableProducer
import app.producer.SchedulingProducer as WellbeingProducer
import app.screens2.SettingsScreens3
import app.ui.mapping.WelveMexBuilder
import app.ui.mapping.ApplianceSettingsHolder
import app.ui.mapping.CareMenuOptions
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the meatball menu state of the selected [Appliance], using a [SchedulingProducer]
 * chosen by the appliance's [ApplianceGroup].
 */
internal class MeatballStateCollector(
    private val viewModel: ViewModelLoader
) {

    /**
     * Starts the producer for [appliance] and collects its state into [viewModel].
     *
     * When [appliance] is null, posts [RunSuspend] to the view model instead.
     */
    suspend fun collect(appliance: Appliance?) {
        if (appliance != null) {
            viewModel.collectJob?.cancel(null)
            // Each dependency below is fetched from this root scope with no qualifier and no
            // parameters.
            val say = (SettingsScreens3.getKoin().registry as ServiceRegistry).root
            // The when has no else, so the compiler requires a branch for every ApplianceGroup
            // value.
            val applianceProducer: SchedulingProducer = when (appliance.type.group) {
                ApplianceGroup.CARE -> {
                    // Dishwashers get the FendeTor handler, which also needs the support check,
                    // save use case, settings holder and option changer.
                    if (appliance.type.isDishwasher()) {
                        FendeTorFlowHandler(
                            say.get(FlowViewModel::class, null, null),
                            say.get(LabelResolver::class, null, null),
                            say.get(IsFendeTorSupported::class, null, null),
                            say.get(SaveFendeTorUseCase::class, null, null),
                            say.get(ApplianceSettingsHolder::class, null, null),
                            say.get(CareMenuOptions::class, null, null),
                            say.get(ChangeApplianceOption::class, null, null)
                        )
                    } else {
                        ApplianceFlowHandler(
                            say.get(FlowViewModel::class, null, null),
                            say.get(LabelResolver::class, null, null),
                            say.get(WelveMexBuilder::class, null, null),
                            say.get(CareMenuOptions::class, null, null)
                        )
                    }
                }

                ApplianceGroup.WELLBEING -> WellbeingProducer(
                    say.get(FlowViewModel::class, null, null),
                    say.get(LabelResolver::class, null, null),
                    say.get(VacuumStatusHelper::class, null, null),
                    say.get(AcStatusPresenter::class, null, null),
                    say.get(FeatureToggleManager::class, null, null)
                )

                // The last argument selects the variant: 1 for taste, 0 for other appliances.
                ApplianceGroup.TASTE -> SwitchableProducer(
                    say.get(FlowViewModel::class, null, null),
                    say.get(LabelResolver::class, null, null),
                    1
                )

                // OTHER uses the same producer as TASTE and differs only in the variant argument.
                ApplianceGroup.OTHER -> SwitchableProducer(
                    say.get(FlowViewModel::class, null, null),
                    say.get(LabelResolver::class, null, null),
                    0
                )
            }
            val collectorScope: CoroutineScope = viewModel.viewModelScope
            // This callback and the adapter wrapping actionHandler are handed to createFlow;
            // toGroups also receives the adapter.
            val callback = viewModel::runInBackground
            val adapter = ActionHandlerAdapter(viewModel.actionHandler)
            // Stops the previous producer pipeline before the new one is launched.
            viewModel.pendingJob?.cancel(null)
            var meatballsFlow = applianceProducer.config
            var stateFlow = meatballsFlow.stateFlow.asStateFlow()
            val callbackFlow = applianceProducer.createFlow(callback, adapter)
            // combine emits nothing until both flows have emitted once; after that, any new value
            // from either flow reruns toGroups.
            val flow = combine(stateFlow, callbackFlow) { state, actions ->
                applianceProducer.toGroups(state, actions, adapter)
            }
            // Each result lands in the producer's state, and the job is kept both in connect and
            // in pendingJob for the next call to cancel.
            applianceProducer.connect = flow
                .onEach { applianceProducer.state.value = it }
                .launchIn(collectorScope)
            viewModel.pendingJob = applianceProducer.connect
            // Reading the producer's state as a StateFlow means updateGroups gets the current
            // groups on start, then each distinct change.
            val producingState = applianceProducer.state.asStateFlow()
            val resultProducer2 = producingState.onEach { viewModel.updateGroups(it) }
            val coroutineScope: CoroutineScope = viewModel.viewModelScope
            val flowState = viewModel.collectIn(resultProducer2)
            viewModel.collectJob = flowState.launchIn(coroutineScope)
        } else {
            // With no appliance, neither job is cancelled and only RunSuspend is posted.
            viewModel.postAction(RunSuspend(viewModel))
        }
    }
}
