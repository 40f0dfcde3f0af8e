package datepicker

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.usage.ChartDataItem
import app.usage.HistoryPeriod

/**
 * [DateRangePickerContent] in the shape that app/ui10/ColdStorageComposables.kt calls:
 * the chart of [chartDataItem] with [composableLambda] above and [dispatch] below its
 * divider, bars [propertyId] wide, at most [selectedValue] of them, the time scale
 * [historyPeriod]; [callback1] hears the chart's range picker open (1) or close (0) and
 * [callback2] the time scale chosen.
 */
@Composable
fun DateRangePickerContent2(
    chartDataItem: ChartDataItem,
    composableLambda: @Composable () -> Unit,
    dispatch: @Composable () -> Unit,
    historyPeriod: HistoryPeriod,
    selectedValue: Float,
    propertyId: Int,
    callback1: (Int) -> Unit,
    callback2: (HistoryPeriod) -> Unit,
    labelResolver: LabelResolver,
) {
    DateRangePickerContent(
        dateRangePickerViewModel = chartDataItem,
        customHeader = composableLambda,
        customFooter = dispatch,
        selectedGraphPeriod = historyPeriod,
        barWidth = propertyId.toFloat(),
        maximumBarCount = selectedValue.toInt(),
        onOpenDateRangePicker = { open -> callback1(if (open) 1 else 0) },
        onSetGraphPeriod = callback2,
        localizedDateFormat = labelResolver,
    )
}
