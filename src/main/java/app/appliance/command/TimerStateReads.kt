package app.appliance.command

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.care2.SolroNixMapper
import app.connectivity2.DatadogLogger
import app.wellbeing.reducer.State
import app.optimistic.OptimisticUIResetter
import org.koin.core.component.inject

// What the optimistic timer's handler (OptimisticTimerStateHandler) reads of the appliance controller
// and the store under other names: the logger and the UI resetter, from Koin as the controller
// injects its own; the appliance the store shows.

/** The logger the handler reports the timer's states to (Koin's). */
internal val ApplianceController.stateMachineLazy: Lazy<DatadogLogger> get() = inject()

/** The optimistic UI resetter of the controller (Koin's, as the controller's own). */
internal val ApplianceController.stateStoreLazy: Lazy<OptimisticUIResetter> get() = inject()

/** The appliance the store's state shows (the selected one); null when none is selected or the state is no app state. */
internal val State.phCoreState: Appliance? get() = (this as? AppState)?.coreState?.applianceListState?.selectedAppliance()

/** [appliance] rebuilt without its optimistic values (SolroNixMapper.refreshAppliance). */
internal fun SolroNixMapper.resolve(appliance: Appliance): Appliance = refreshAppliance(appliance)

/** The appliance the store's current state shows (the store's `state` flow read now). */
internal val kotlinx.coroutines.flow.StateFlow<State>.phCoreState: Appliance? get() = value.phCoreState
