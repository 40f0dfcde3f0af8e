package usage

import app.resource.PeriodicUsageData
import app.usage.HistoryPeriod
import app.usage.UsageCategory

/**
 * The care history graph of one appliance: its weekly and monthly usage as the usage advisor
 * reported them (null when the response held none), the usage categories the graph shows and the
 * periods it can be charted by, both in display order.
 */
data class CareHistoryGraph(
    val weeklyData: PeriodicUsageData?,
    val monthlyData: PeriodicUsageData?,
    val categoryTypes: List<UsageCategory>,
    val historyPeriods: List<HistoryPeriod>,
)
