package app.dalvolia

import app.appliance.model.ApplianceType
import cleaning.ApplianceWrapper
import cleaning.status
import kotlinx.datetime.LocalDate
import app.util.LocaleHelper
import app.connectivity2.ResourceStrings
import app.api.TextKey
import app.text.TextKeys
import wellbeing.ChartPeriod
import wellbeing.ListItemState
import wellbeing.WellbeingStateBase

/**
 * Helpers for robot chart labels and chart availability.
 */
class RobotDisplayHelper {

    constructor()

    /**
     * The helper as the Koin definitions build it, from the robot state mapper, the vacuum status
     * helper and the label resolver; its chart helpers read none of them.
     */
    constructor(
        robotStateMapper: RobotStateMapper,
        vacuumStatusHelper: VacuumStatusHelper,
        labelResolver: app.connectivity2.LabelResolver,
    ) : this()

    /**
     * Produces either a short weekday label (for the weekly view) or a short
     * month label (otherwise).
     */
    fun formatDayLabel(date: LocalDate, period: ChartPeriod): String {
        val key: TextKey = if (period == ChartPeriod.Week) {
            // ordinal + 1 maps Monday to 1 through Sunday to 7, so the else branch cannot be
            // reached.
            when (date.dayOfWeek.ordinal + 1) {
                1 -> TextKeys.get("Weekday_Short_1")
                2 -> TextKeys.get("Weekday_Short_2")
                3 -> TextKeys.get("Weekday_Short_3")
                4 -> TextKeys.get("Weekday_Short_4")
                5 -> TextKeys.get("Weekday_Short_5")
                6 -> TextKeys.get("Weekday_Short_6")
                7 -> TextKeys.get("Weekday_Short_7")
                else -> throw IllegalStateException("Unknown weekday: ${date.dayOfWeek.ordinal + 1}")
            }
        } else {
            // Month ordinal + 1 gives 1 for January through 12 for December.
            LocaleHelper.getMonthSuperShort(date.month.ordinal + 1)
        }
        return ResourceStrings.getString(key)
    }

    /**
     * Determines whether the chart for [rvc] is enabled.
     *
     * - Midas/Gordias: the status is active and there is no required data yet.
     * - Pure i9: there is a pending action or spot cleaning is running; unless
     *   [isLastCleaning] is set, the robot must also have no required data yet.
     * - All other types: false.
     */
    fun isDayEnabled(rvc: WellbeingStateBase, isLastCleaning: Boolean): Boolean =
        when (rvc.applianceType()) {
            ApplianceType.WellbeingMidas,
            ApplianceType.WellbeingGordias -> {
                // Midas and Gordias are assumed to always be ApplianceWrapper, and Pure i9 to
                // always be ListItemState. Any other runtime type throws ClassCastException.
                val r = rvc as ApplianceWrapper
                val hasFullCard = hasRequiredData(rvc)
                val isActiveStatus = VacuumStatusHelper.isActiveState(r.status)
                // The chart is enabled only while the status is active and the full card data is
                // still missing.
                isActiveStatus && !hasFullCard
            }
            ApplianceType.WellbeingPureI9 -> {
                val r = rvc as ListItemState
                // With isLastCleaning set, a pending action or spot cleaning is enough, and
                // existing data is not checked.
                val shouldShow = if (isLastCleaning) {
                    r.pendingAction != null || RobotStateMapper.isSpotCleaningStatus(r.status)
                } else {
                    val hasFullCard = hasRequiredData(rvc)
                    (r.pendingAction != null || RobotStateMapper.isSpotCleaningStatus(r.status)) && !hasFullCard
                }
                shouldShow
            }
            else -> false
        }

    companion object {
        /**
         * Whether [rvc] has the data needed for its charts: zone items for a Pure i9,
         * an appliance mode for other types.
         */
        @JvmStatic
        fun hasRequiredData(rvc: WellbeingStateBase): Boolean =
            when (rvc.applianceType()) {
                ApplianceType.WellbeingPureI9 -> {
                    // A null zone item list counts as no data. Other types only need a non-null
                    // appliance mode.
                    val zoneItems = (rvc as ListItemState).zoneItems
                    zoneItems != null && zoneItems.any()
                }
                else ->
                    (rvc as ApplianceWrapper).applianceMode != null
            }
    }
}
