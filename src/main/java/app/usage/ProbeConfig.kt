package app.usage

import app.resource.PeriodicUsageData

/**
 * The history graph's loading state and selection: whether it is loading, the error to show, the
 * chosen [period], the chosen category ([selectedValue], an index into [categoryTypes]), the
 * loaded [weeklyData] and [monthlyData], the selected point ([selectedIndex], -1 for none), and
 * the categories and periods the appliance offers.
 */
data class ProbeConfig(
    val isLoading: Boolean,
    val errorMessage: String?,
    val period: HistoryPeriod,
    val selectedValue: Int,
    val weeklyData: PeriodicUsageData?,
    val monthlyData: PeriodicUsageData?,
    val selectedIndex: Int,
    val categoryTypes: List<UsageCategory>,
    val historyPeriods: List<HistoryPeriod>,
) {
    /** The data the chosen period is charted from: days from the weekly data, longer periods from the monthly data. */
    fun usageData(): PeriodicUsageData? = if (period == HistoryPeriod.Days) weeklyData else monthlyData
}
