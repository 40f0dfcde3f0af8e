package care.history

import app.care.scheduler.data.MonthSummary
import care.history.model.CareHistoryState

/** Selects [month] in the month history state ([kind] 0); the cycles of the new month still have to load. */
class MonthSelectionUpdate(val month: MonthSummary, val kind: Int) : (CareHistoryState) -> CareHistoryState {
    override fun invoke(state: CareHistoryState): CareHistoryState = state.copy(selectedMonth = month)
}

/** Applies [reducer] to the month history state. */
fun MonthHistoryViewModel.update(reducer: (CareHistoryState) -> CareHistoryState) {
    updateState { reducer(it as CareHistoryState) }
}
