/*
 * Reacts to optimistic timer states by logging each one. Once the timer reaches Finished, it
 * resolves the store's current appliance and sends the resolved value back through an
 * UpdateApplianceFromModel action.
 */
package app.appliance.command

import app.appliance.model.Appliance
import app.optimistic.TimerState
import app.core2.UpdateApplianceFromModel
import app.ui10.logInfo
import app.appliance.command.ApplianceController as ComponentsManager

/**
 * Clears the optimistic appliance state once the optimistic timer has finished.
 */
class OptimisticTimerStateHandler(val componentsManager: ComponentsManager) : suspend (TimerState) -> Unit {

    override suspend fun invoke(timerState: TimerState) {
        componentsManager.stateMachineLazy.value.logInfo("ComponentsManager on optimistic timer state $timerState")
        if (timerState == TimerState.Finished) {
            componentsManager.stateMachineLazy.value.logInfo(
                "ComponentsManager on clearing optimistic on timer $timerState"
            )
            val optimisticUIResetter = componentsManager.stateStoreLazy.value
            val flowViewModel = optimisticUIResetter.store
            // The as? cast yields null when the core state is not an Appliance, and then nothing
            // is reset.
            val appliance = flowViewModel.state.phCoreState as? Appliance
            if (appliance != null) {
                // The resolved appliance, not the current one, is what gets pushed back into the
                // view model.
                val appliance2 = optimisticUIResetter.resolver.resolve(appliance)
                flowViewModel.onAction(UpdateApplianceFromModel(appliance2))
            }
        }
    }
}
