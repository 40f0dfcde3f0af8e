package app.providers

import app.appliance13.ApplianceModel
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.selectedApplianceModel

/**
 * Gives a view model's appliance, read when first asked: kind 3 is the care scheduler's, the
 * appliance selected in the app's state.
 */
internal class ApplianceModelProvider(private val owner: Any, private val kind: Int) : () -> ApplianceModel {
    override fun invoke(): ApplianceModel = when (kind) {
        else -> selectedApplianceModel((owner as CareSchedulerViewModel).scheduleRepository.getState())
            ?: error("The care scheduler opened without a selected appliance")
    }
}
