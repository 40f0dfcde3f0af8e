/*
 * For each tier emitted by tierLabelFormatter, stores it as observeStatus, then saves its id
 * together with timeLabelFormatter's current value.
 */
package app.scheduler.info

internal class ObserveStatusCollector(
    private val viewModel: SchedulerInfoAggregatorViewModel
) {
    suspend operator fun invoke() {
        viewModel.tierLabelFormatter.collect { lowPriceTier ->
            viewModel.updateState { it.copy(observeStatus = lowPriceTier) }
            viewModel.savePresetSelection(lowPriceTier.id, viewModel.timeLabelFormatter.value)
        }
    }
}
