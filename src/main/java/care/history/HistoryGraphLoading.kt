/*
 * Loads the selected appliance's care history graph into a HistoryGraphViewModel's state and
 * builds its chart. The loading flag is set before the background work starts. The background
 * block then resolves the appliance, loads the graph, and writes the data together with the
 * presenter-built chart in one state update. Every failure path ends in showFailure, which clears
 * loading and stores the message.
 */
@file:JvmName("HistoryGraphLoading")

package care.history

import app.appliance13.ApplianceModel
import app.flow12.Failure
import app.flow12.Success
import app.usage.ProbeConfig
import app.usage.ProbeConfigResult
import checkout.StatefulViewModel
import usage.CareHistoryGraph
import usage.GetCareHistoryGraphParams

/**
 * Loads the selected appliance's history graph into [viewModel]'s state: marks it loading, reads
 * the selected appliance and its history, then builds the chart, or stores the failure's message.
 */
fun loadHistoryGraph(viewModel: HistoryGraphViewModel) {
    // Clearing errorMessage here drops a previous failure's text while the new load runs.
    viewModel.updateState { it.copy(graphState = it.graphState.copy(isLoading = true, errorMessage = null)) }
    StatefulViewModel.launchOnBackground(viewModel) {
        val selected = viewModel.GetSelectedSolroNix()
        val appliance = (selected as? Success)?.value as? ApplianceModel
        if (appliance == null) {
            showFailure(viewModel, (selected as? Failure)?.error?.message)
            return@launchOnBackground
        }
        when (val result = viewModel.GetCareHistoryGraph.loadCareHistoryGraph(GetCareHistoryGraphParams(appliance, true))) {
            is Success -> {
                val graph = result.value as CareHistoryGraph
                viewModel.updateState { state ->
                    val old = state.graphState
                    // Keeps the current period if the loaded graph still offers it, else takes the
                    // first offered period, falling back to the old one when the list is empty;
                    // e.g. old "month" with periods [week] becomes week.
                    val period = if (old.period in graph.historyPeriods) old.period else graph.historyPeriods.firstOrNull() ?: old.period
                    val graphState = old.copy(
                        isLoading = false,
                        errorMessage = null,
                        period = period,
                        weeklyData = graph.weeklyData,
                        monthlyData = graph.monthlyData,
                        categoryTypes = graph.categoryTypes,
                        historyPeriods = graph.historyPeriods,
                    )
                    // The chart is built from the new graphState inside the same update, so
                    // content matches the data and period stored with it.
                    state.copy(graphState = graphState, content = buildContent(viewModel, graphState))
                }
            }
            is Failure -> showFailure(viewModel, result.error.message)
            else -> showFailure(viewModel, null)
        }
    }
}

/** The chart for [graphState], built by the view model's presenter. */
fun buildContent(viewModel: HistoryGraphViewModel, graphState: ProbeConfig): ProbeConfigResult =
    viewModel.UsageAdvisorPresenter.buildChartModel(
        graphState.usageData(),
        graphState.period,
        graphState.selectedIndex,
        graphState.selectedValue,
        graphState.categoryTypes,
        graphState.historyPeriods,
    )

private fun showFailure(viewModel: HistoryGraphViewModel, message: String?) {
    viewModel.updateState { it.copy(graphState = it.graphState.copy(isLoading = false, errorMessage = message)) }
}
