package app.usage

/**
 * The usage chart as the usage screens show it (built by [UsageAdvisorPresenter.buildChartModel]):
 * its [title], the resource rows under it ([resourceLevels]), the chart points ([labelArray]), the
 * category selector ([resourceFilters]), the total as text ([totalComputation]), the top of the
 * value axis ([chartRange]) and the time scales to choose from ([dateRanges]). The empty model
 * (no categories yet) has nothing in it.
 */
data class ProbeConfigResult(
    val title: String = "",
    val resourceLevels: List<UsageResourceDescription> = emptyList(),
    val labelArray: List<FridgeAppliance> = emptyList(),
    val resourceFilters: List<UsageCategoryOption> = emptyList(),
    val totalComputation: String = "",
    val chartRange: Float = 0f,
    val dateRanges: List<HistoryPeriod> = emptyList(),
) {
    /** The chart points ([labelArray]) under the name that datepicker.DateRangePickerContent reads. */
    val graphActivitiesTimes: List<FridgeAppliance>
        get() = labelArray

    /** The time scales to choose from ([dateRanges]) under the name that datepicker.DateRangePickerContent reads. */
    val graphActivitiesDates: List<HistoryPeriod>
        get() = dateRanges
}
