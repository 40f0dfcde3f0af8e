package usage

import app.appliance13.ApplianceModel

/**
 * What GetMonthHistory loads: the usage history of [appliance] in [month] (1-12) of [year]; both
 * numbers go to the usage service as text.
 */
data class MonthHistoryParams(
    val appliance: ApplianceModel,
    val year: Int,
    val month: Int,
)
