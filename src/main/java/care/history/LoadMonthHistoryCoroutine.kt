/*
 * Runs as a coroutine block that loads one month's cycles: it marks the state loading, resolves
 * the selected appliance, asks the month usage tracker for that month's cycles and writes them, or
 * an error text, in a final state update.
 */
package care.history

import app.care.scheduler.data.MonthSummary
import app.flow12.Failure
import app.flow12.Success
import app.appliance13.ApplianceModel
import kotlinx.coroutines.CoroutineScope
import usage.MonthHistoryParams

/**
 * Loads the cycles of [month] for the selected care appliance into the month history state: loading
 * first, then the cycles, or the error text of a failure.
 */
class LoadMonthHistoryCoroutine(
    private val viewModel: MonthHistoryViewModel,
    private val month: MonthSummary,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.update { it.copy(isLoading = true, error = null) }
        val selected = viewModel.GetSelectedSolroNix.handleEvent(Unit)
        val appliance = (selected as? Success)?.value as? ApplianceModel
        if (appliance == null) {
            // The error is the Failure's toString, or null when the selection was a Success
            // holding no ApplianceModel.
            viewModel.update { it.copy(isLoading = false, error = (selected as? Failure)?.let { f -> f.toString() }) }
            return
        }
        val params = MonthHistoryParams(appliance, month.date.year, month.date.monthValue)
        val result = viewModel.monthUsageTracker3.handleEvent(params)
        // A success value that is not a list yields no cycles; any non-Success result stores its
        // toString as the error.
        viewModel.update { state ->
            when (result) {
                is Success -> state.copy(isLoading = false, error = null, cycles = (result.value as? List<*>).orEmpty())
                else -> state.copy(isLoading = false, error = result.toString())
            }
        }
    }
}
