/*
 * Draws a history view as one column: a caller-supplied header, a divider, a caller-supplied
 * footer, a bar chart of the view model's activity times, and a selector of its history periods.
 * The selected period is passed in and is not held here. It sets the chart's range and the
 * selector's current option. Picking an option reports the matching period through
 * onSetGraphPeriod, so the new selection comes back from the caller.
 */
package datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import chart.ChartPoint as BarPoint
import app.chart.GraphRange

import app.usage.HistoryPeriod
import app.usage.ProbeConfigResult

import app.connectivity2.LabelResolver

import app.segmented.ContentItem
import app.hood.ui.ListItem
import selector.SelectionListHolder as ListItems

import selection.OptionSelector

import theme.AppTheme

import widgets.HistoryBarChart
import widgets.SectionDivider

@Composable
fun DateRangePickerContent(
    dateRangePickerViewModel: ProbeConfigResult,
    customHeader: @Composable () -> Unit,
    customFooter: @Composable () -> Unit,
    selectedGraphPeriod: HistoryPeriod,
    barWidth: Float,
    maximumBarCount: Int,
    onOpenDateRangePicker: (Boolean) -> Unit,
    onSetGraphPeriod: (HistoryPeriod) -> Unit,
    localizedDateFormat: LabelResolver
) {
    Column {
        // Each activity time becomes one chart point that keeps its label and value, with null
        // passed as the third argument.
        val chartPoints = dateRangePickerViewModel.graphActivitiesTimes.map { activity ->
            BarPoint(activity.label, activity.value, null)
        }

        // --- UI Layout ---

        customHeader()

        SectionDivider(AppTheme.dimensions.dividerPadding)

        customFooter()

        // Only Last24h maps to GraphRange.DAYS, and every other period falls to MONTHS_CUSTOM.
        val selectedRange = if (selectedGraphPeriod == HistoryPeriod.Last24h) GraphRange.DAYS else GraphRange.MONTHS_CUSTOM

        val chartHeight = 275.dp

        val chartModifier = Modifier
            .fillMaxWidth()
            .height(chartHeight)
            .padding(
                start = AppTheme.dimensions.chartStartPadding,
                top = AppTheme.dimensions.chartTopPadding,
                end = AppTheme.dimensions.horizontalPadding
            )

        // Keyed on the callback, so the same lambda is kept across recompositions until
        // onOpenDateRangePicker changes. It always passes false.
        val onChartDismiss = remember(onOpenDateRangePicker) {
            { onOpenDateRangePicker(false) }
        }

        // Range-change events get onOpenDateRangePicker itself, so the chart chooses the flag.
        // Background items get the lambda that always passes false.
        HistoryBarChart(
            modifier = chartModifier,
            points = chartPoints,
            barWidth = barWidth,
            range = selectedRange,
            dataMaxCount = maximumBarCount,
            rangeChangeLabel = onOpenDateRangePicker,
            backgroundItemLabel = onChartDismiss
        )

        val selectorModifier = Modifier
            .padding(
                start = AppTheme.dimensions.horizontalPadding,
                top = AppTheme.dimensions.selectorTopPadding,
                end = AppTheme.dimensions.horizontalPadding
            )

        val graphDates = dateRangePickerViewModel.graphActivitiesDates

        // Each period is offered under its index as the option value
        val periodItems = ListItems(
            graphDates.mapIndexed { index, period ->
                ListItem(index.toString(), localizedDateFormat.getString(period.labelKey()))
            }
        )

        // Option values are list indices, so "2" selects graphActivitiesDates[2]. Keying on both
        // captured values rebuilds the lambda when either changes.
        val onPeriodSelected = remember(dateRangePickerViewModel, onSetGraphPeriod) {
            { value: String ->
                onSetGraphPeriod(dateRangePickerViewModel.graphActivitiesDates[value.toInt()])
            }
        }

        // indexOf returns -1 when selectedGraphPeriod is not in graphDates, so the current value
        // becomes "-1" and matches no option.
        OptionSelector(
            modifier = selectorModifier,
            verticalRounded = ContentItem.SMALL,
            values = periodItems,
            currentlySelectedValue = graphDates.indexOf(selectedGraphPeriod).toString(),
            onValueChange = onPeriodSelected
        )
    }
}
