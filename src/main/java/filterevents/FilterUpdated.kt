package filterevents

import filters.FilterItem

/** A filter changed; [filter] is it as it is now. */
data class FilterUpdated(val filter: FilterItem)
