package app.time

import app.ui11.ListSectionUtils
import co.DeviceModel

/**
 * The minute choices of the hour at [hourIndex] of the timer's range [range]: their accessibility
 * labels where [accessibility], else their labels; null where the hour has none.
 */
fun minuteOptionsOf(range: DeviceModel, hourIndex: Int, accessibility: Boolean): List<String>? =
    ListSectionUtils.pickItems(range, hourIndex, accessibility)
