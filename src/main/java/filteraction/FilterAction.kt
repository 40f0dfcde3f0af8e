package filteraction

import hood.FilterMode
import hood.FilterType

/** How a hood's odor filter setting changes: switch it and set its type, only set its type, or nothing. */
sealed interface FilterAction

/** Switches the odor filter to [mode] and stores [type] as the hood's filter. */
data class SetFilter(val mode: FilterMode, val type: FilterType) : FilterAction

/** Stores [type] as the hood's filter without switching it. */
data class SetFilterType(val type: FilterType) : FilterAction

/** Leaves the filter setting as it is. */
data object NoFilterChange : FilterAction
