package app.device.ui

import app.filter.FilterType

/** The dehumidifier's filter types by ordinal: 1 and 2 are the dust filters (which have a cleaning screen), 0 the others. */
object ModeSwitchMap {
    @JvmField
    val map: IntArray = IntArray(FilterType.values().size).also {
        it[FilterType.Dust.ordinal] = 1
        it[FilterType.PreFilter.ordinal] = 2
    }
}
