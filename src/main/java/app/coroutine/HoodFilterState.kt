package app.coroutine

import app.brightness.FilterToggle
import app.hood.FilterType

/** The filter screen of a hood: the filter [type], its toggle now and at first, and the hint/changes flags. */
data class HoodFilterState(
    val type: FilterType,
    val toggle: FilterToggle,
    val initialToggle: FilterToggle,
    val showFilterHint: Boolean = false,
    val hasChanges: Boolean = false,
)
