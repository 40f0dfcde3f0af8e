package periods

import androidx.compose.runtime.MutableState

/**
 * Picks the chart's period: the period handed in goes into [selectedPeriod] and the bar selection
 * ([selectedIndex]) is cleared; [kind] is its lambda number.
 */
class PeriodSelectAction(
    private val selectedIndex: MutableState<Any?>,
    private val selectedPeriod: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(period: Any?) {
        selectedPeriod.value = period
        selectedIndex.value = -1
    }
}
