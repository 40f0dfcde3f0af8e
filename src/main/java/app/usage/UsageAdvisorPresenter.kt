/*
 * Turns periodic usage data into the chart model shown for one usage category: cycles, energy or
 * water. buildChartModel picks the category from an index and reads its total, per-period points
 * and selected-period value from PeriodicUsageData. It hands these to getResourceDetails,
 * formatAxisLabel and the title builder, which all draw text from the lazily resolved localizer.
 * Timestamps pass through parseTimeStamp, which logs and yields null for strings that are not ISO
 * dates, so a bad entry gets a "." axis label instead of an exception. Apart from the localizer
 * the presenter keeps no state, so buildChartModel can be called again on every selection change.
 */
package app.usage

import androidx.annotation.VisibleForTesting
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.device.TimeFormatter
import app.ui10.error
import app.localization.LocalizerOwner
import app.resource.PeriodicUsageData
import kotlinx.datetime.LocalDate as LocalDateValue
import kotlinx.datetime.LocalDateTime as DateTimeValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UsageAdvisorPresenter(
    private val context: TimeFormatter,
    private val logger: DatadogLogger,
) : LocalizerOwner, KoinComponent {

    companion object {
        /**
         * A period count of exactly twelve is read as a year view, both for the total label and
         * for the title phrase.
         */
        private const val YEAR_CHART_MARKER_COUNT = 12
    }
    /**
     * Resolved from Koin on first use, so building the presenter does not need the localizer to be
     * registered yet.
     */
    override val localizer: LabelResolver by lazy { get<LabelResolver>() }

    /**
     * Prefixes resourceType to a plural form chosen by the amount as a Float and filled with the
     * amount's own text. For example, Energy with 3.5 gives the title, a space, then the kWh
     * plural text for 3.5. Cycles falls to the else branch and yields an empty string, so no unit
     * text is built for it.
     */
    @VisibleForTesting
    fun formatWithUnit(category: UsageCategory, amount: Number, resourceType: String): String = when (category) {
            UsageCategory.Energy -> "$resourceType ${localizer.getPluralStringForFraction(textKey("readerlabel_kwh"), amount.toFloat(), amount.toString())}"
            UsageCategory.Water -> "$resourceType ${localizer.getPluralStringForFraction(textKey("readerlabel_liters"), amount.toFloat(), amount.toString())}"
            else -> ""
        }

    /**
     * Exhaustive over all three categories, which is why formatWithUnit needs an else branch only
     * for Cycles.
     */
    private fun getTypeLabel(category: UsageCategory): String = when (category) {
        UsageCategory.Cycles -> localize(localizer, "Programs_Header")
        UsageCategory.Energy -> localize(localizer, "Pelnotro_Energy")
        UsageCategory.Water -> localize(localizer, "Pelnotro_Water")
    }

    /**
     * One selector option per available category, kept in the same order so selectedCategoryIndex
     * lines up with it.
     */
    private fun buildTypeSelector(availableResourceTypes: List<UsageCategory>) = availableResourceTypes.map {
        UsageCategoryOption(
            displayText = getTypeLabel(it),
            resourceEntity = it,
        )
    }

    /**
     * Cycles yields two rows, the total and the eco count. Energy and Water yield one row each,
     * with a short unit and an accessibility label built by formatWithUnit.
     */
    private fun getResourceDetails(
        categorySelected: UsageCategory,
        title: String,
        totalNumber: Number,
        totalEcoCycles: Int,
        ecoNumber: String?,
    ): List<UsageResourceDescription> {
        return when (categorySelected) {
            UsageCategory.Cycles -> listOf(
                UsageResourceDescription(
                    title,
                    totalNumber.toString(),
                ),
                UsageResourceDescription(
                    localize(localizer, "Option_Care_Eco_Title"),
                    ecoNumber ?: totalEcoCycles.toString(),
                ),
            )

            UsageCategory.Energy -> listOf(
                UsageResourceDescription(
                    title,
                    totalNumber.toString(),
                    localizer.getFormattedString(keyOf("Unit_KwH"), ""),
                    accessibilityLabel = formatWithUnit(UsageCategory.Energy, totalNumber, title),
                ),
            )

            UsageCategory.Water -> listOf(
                UsageResourceDescription(
                    title,
                    totalNumber.toString(),
                    localizer.getFormattedString(keyOf("Unit_Liters_short"), ""),
                    accessibilityLabel = formatWithUnit(UsageCategory.Water, totalNumber, title),
                ),
            )
        }
    }

    fun formatAxisLabel(timeStamp: String, period: HistoryPeriod, pointCount: Int): String {
        // An unparseable timestamp shows a lone "." instead of failing the whole chart.
        val date = parseTimeStamp(timeStamp) ?: return "."
        val key = if (period == HistoryPeriod.Days) {
            // kotlinx DayOfWeek ordinals start at Monday, so Monday maps to Weekday_Short_1 and
            // Sunday to Weekday_Short_7.
            when (val weekday = date.dayOfWeek.ordinal + 1) {
                1 -> keyOf("Weekday_Short_1")
                2 -> keyOf("Weekday_Short_2")
                3 -> keyOf("Weekday_Short_3")
                4 -> keyOf("Weekday_Short_4")
                5 -> keyOf("Weekday_Short_5")
                6 -> keyOf("Weekday_Short_6")
                7 -> keyOf("Weekday_Short_7")
                else -> error("Unknown weekday: $weekday")
            }
        } else if (pointCount == 12) { // 12 months in year
            // The shortest month key is used when twelve labels must share the axis; other month
            // views use MonthShort keys, so a March point gives MonthShort_03.
            monthSuperShortKey(date.month.ordinal + 1)
        } else {
            when (val month = date.month.ordinal + 1) {
                1 -> keyOf("MonthShort_01")
                2 -> keyOf("MonthShort_02")
                3 -> keyOf("MonthShort_03")
                4 -> keyOf("MonthShort_04")
                5 -> keyOf("MonthShort_05")
                6 -> keyOf("MonthShort_06")
                7 -> keyOf("MonthShort_07")
                8 -> keyOf("MonthShort_08")
                9 -> keyOf("MonthShort_09")
                10 -> keyOf("MonthShort_10")
                11 -> keyOf("MonthShort_11")
                12 -> keyOf("MonthShort_12")
                else -> error("Unknown month: $month")
            }
        }
        return localizer.getString(key)
    }

    // Determine resources and gather chart points
    fun buildChartModel(
        usageData: PeriodicUsageData?,
        selectedTimeScale: HistoryPeriod,
        selectedIndex: Int,
        selectedCategoryIndex: Int,
        availableResourceTypes: List<UsageCategory>,
        timeScales: List<HistoryPeriod>,
    ): ProbeConfigResult {

        // With no categories there is nothing to select, so an empty default result is returned.
        if (availableResourceTypes.isEmpty()) return ProbeConfigResult()

        // An out-of-range category index falls back to the first category rather than failing.
        val categorySelected = availableResourceTypes.getOrNull(selectedCategoryIndex) ?: availableResourceTypes.first()
        val usageCategories = buildTypeSelector(availableResourceTypes)

        val totalNumber: Number = when (categorySelected) {
            // Missing data counts as zero, so the chart still renders a total.
            UsageCategory.Cycles -> usageData?.cycles?.totalCycles ?: 0.0f
            UsageCategory.Energy -> usageData?.energyData?.total ?: 0.0f
            UsageCategory.Water -> usageData?.waterData?.total ?: 0.0f
        }

        val totalNumberAsString = totalNumber.formatNumber()

        // Generate chart points and labels for trend visualization.
        val chartPoints = when (categorySelected) {
            UsageCategory.Cycles -> {
                // Periods lacking a timestamp or an amount are dropped. Axis labels receive the
                // full list size, not the filtered count, so the twelve-point year check sees the
                // raw period count.
                usageData?.cycles?.perPeriod?.let { perPeriod ->
                    perPeriod.mapNotNull { periodUsage ->
                        val timestamp = periodUsage.timestamp ?: return@mapNotNull null
                        val value = periodUsage.cycleAmount ?: return@mapNotNull null

                        FridgeAppliance(
                            axisLabel = formatAxisLabel(timestamp, selectedTimeScale, perPeriod.size),
                            value = value.toFloat(),
                        )
                    }
                }.orEmpty()
            }
            UsageCategory.Energy -> {
                usageData?.energyData?.perPeriod?.let { perPeriod ->
                    perPeriod.mapNotNull { energyData ->
                        val timestamp = energyData.timestamp ?: return@mapNotNull null
                        val value = energyData.resourceConsumed ?: return@mapNotNull null
                        FridgeAppliance(
                            axisLabel = formatAxisLabel(timestamp, selectedTimeScale, perPeriod.size),
                            value = value,
                        )
                    }
                }.orEmpty()
            }

            UsageCategory.Water -> {
                usageData?.waterData?.perPeriod?.let { perPeriod ->
                    perPeriod.mapNotNull {
                        val timestamp = it.timestamp ?: return@mapNotNull null
                        val value = it.resourceConsumed ?: return@mapNotNull null
                        FridgeAppliance(
                            axisLabel = formatAxisLabel(timestamp, selectedTimeScale, perPeriod.size),
                            value = value,
                        )
                    }
                }.orEmpty()
            }
        }

        val cyclesTotal = if (categorySelected == UsageCategory.Cycles) {
            // Only the Cycles view shows an eco total; other categories pass 0, which
            // getResourceDetails ignores.
            usageData?.cycles?.totalEcoCycles?.toInt() ?: 0
        } else {
            0
        }

        // Null when no period is selected or the index is past the data. That null switches both
        // the total label and the shown number back to whole-range values.
        val usage = when (categorySelected) {
            UsageCategory.Cycles -> usageData?.cycles?.perPeriod?.getOrNull(selectedIndex)?.cycleAmount
            UsageCategory.Energy -> usageData?.energyData?.perPeriod?.getOrNull(selectedIndex)?.resourceConsumed
            UsageCategory.Water -> usageData?.waterData?.perPeriod?.getOrNull(selectedIndex)?.resourceConsumed
        }?.formatNumber()

        val ecoCycles = when {
            categorySelected == UsageCategory.Cycles -> {
                // Eco count for the selected period only; null makes getResourceDetails fall back
                // to the overall eco total.
                usageData?.cycles?.perPeriod?.getOrNull(selectedIndex)?.ecoCycles?.formatNumber()
            }

            else -> null
        }

        // Raw period count, 0 when data is missing, used to tell a twelve-month view from shorter
        // ones.
        val periodCount = when (categorySelected) {
            UsageCategory.Cycles -> usageData?.cycles?.perPeriod?.size
            UsageCategory.Energy -> usageData?.energyData?.perPeriod?.size
            UsageCategory.Water -> usageData?.waterData?.perPeriod?.size
        } ?: 0

        // Label for the total shown in the resource descriptions.
        val sharedChartLabel = when {
            // A selected period always shows the plain total title, whatever the time scale.
            usage != null -> localize(localizer, "Total_Title")
            selectedTimeScale == HistoryPeriod.Days -> localize(localizer, "Total_Weekly")
            // Twelve periods are taken to mean a year view, matching the twelve-point check
            // in formatAxisLabel.
            periodCount == YEAR_CHART_MARKER_COUNT -> localize(localizer, "Total_Yearly")
            else -> localize(localizer, "Total_Title")
        }

        // Shows the selected period's value when one is selected, otherwise the overall total.
        val totalText = usage ?: totalNumberAsString
        // Text without a decimal separator becomes an Int, otherwise a Float, so "42" gives 42 and
        // "3.5" gives 3.5f.
        val chartSliceValue: Number = if (!totalText.contains(".") && !totalText.contains(",")) {
            totalText.toInt()
        } else {
            totalText.toFloat()
        }

        val resourceDescriptions = getResourceDetails(
            categorySelected,
            sharedChartLabel,
            chartSliceValue,
            cyclesTotal,
            ecoCycles,
        )

        // Round the highest chart value up to the next fixed axis step.
        val maxRange = if (chartPoints.any()) {
            // For example, a highest point of 37 gives an axis top of 50 and 4200 gives 5000.
            // Anything above 5000 is capped at 10000.
            val max = chartPoints.maxOf { it.value }
            when {
                max <= 5.0f -> 5.0f
                max <= 10.0f -> 10.0f
                max <= 20.0f -> 20.0f
                max <= 30.0f -> 30.0f
                max <= 50.0f -> 50.0f
                max <= 100.0f -> 100.0f
                max <= 150.0f -> 150.0f
                max <= 200.0f -> 200.0f
                max <= 250.0f -> 250.0f
                max <= 500.0f -> 500.0f
                max <= 1000.0f -> 1000.0f
                max <= 5000.0f -> 5000.0f
                else -> 10000.0f
            }
        } else {
            // An empty chart still gets the smallest step, so the axis has a range.
            5.0f
        }

        val res = ProbeConfigResult(
            title = buildString {
                // The title is the category label, then " | ", then either the selected period's
                // date or a phrase for the whole range.
                append(getTypeLabel(categorySelected))
                append(" | ")
                val selectedTimeStamp = when (categorySelected) {
                    UsageCategory.Cycles -> usageData?.cycles?.perPeriod?.getOrNull(selectedIndex)?.timestamp
                    UsageCategory.Energy -> usageData?.energyData?.perPeriod?.getOrNull(selectedIndex)?.timestamp
                    UsageCategory.Water -> usageData?.waterData?.perPeriod?.getOrNull(selectedIndex)?.timestamp
                }
                if (selectedTimeStamp != null) {
                    val value = parseTimeStamp(selectedTimeStamp)
                    append(
                        context.formatter.format(
                            when (selectedTimeScale) {
                                // Day views show weekday, month and day; all other scales show
                                // month and year.
                                HistoryPeriod.Days -> "eeee, MMMM d"
                                else -> "MMMM yyyy"
                            },
                            date = value,
                        ),
                    )
                } else {
                    append(
                        when (selectedTimeScale) {
                            // Without a selected period, the Days scale is described as this week.
                            // Other scales are described as the last twelve months for twelve
                            // periods and as the last three months otherwise.
                            HistoryPeriod.Days -> localize(localizer, "Surface_AreaCleanedThisWeek")
                            else -> when (periodCount) {
                                YEAR_CHART_MARKER_COUNT -> localize(localizer, "AirDimension_Last12Months")
                                else -> localize(localizer, "Dimensions_Last3Months_title")
                            }
                        },
                    )
                }
            },
            resourceLevels = resourceDescriptions,
            labelArray = chartPoints,
            resourceFilters = usageCategories,
            totalComputation = totalNumberAsString,
            chartRange = maxRange,
            dateRanges = timeScales,
        )
        return res
    }

    @VisibleForTesting
    fun parseTimeStamp(timeStamp: String): DateTimeValue? = try {
        val date = LocalDateValue.parse(timeStamp)
        DateViewUtils.toLocalDateTime(date)
    } catch (exception: IllegalArgumentException) {
        logger.error(exception, "DW UsageAdvisor: invalid format for timestamp $timeStamp")
        null
    }
}
