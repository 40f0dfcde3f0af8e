/*
 * Observes the appliance status through two chained OperatorFlow stages, created with 5 and then
 * 1. The output goes to a kind 2 EventCollector that also receives the timer setting.
 */
package app.fan.control

import app.collectors.EventCollector
import appliance.cooking.ui.FanControlEvent as TimerSetting
import app.flowops.OperatorFlow

class ObserveFanTimerContinuation
internal constructor(
    private val viewModel: FanViewModel,
    private val stepIndexSource: TimerSetting,
) {
    suspend operator fun invoke() {
        val statusFlow = viewModel.statusRepository.observeStatus(viewModel.applianceId, false)
        val firstStage = OperatorFlow(statusFlow, 5)
        val secondStage = OperatorFlow(firstStage, 1)
        secondStage.collect(EventCollector(2, viewModel, stepIndexSource))
    }
}
