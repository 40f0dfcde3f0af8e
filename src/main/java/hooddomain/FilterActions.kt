package hooddomain

/** The odor filter changes under the names the hood domain's callers import (sealed in [filteraction]). */
typealias SetFilter = filteraction.SetFilter

typealias SetFilterType = filteraction.SetFilterType

typealias NoFilterChange = filteraction.NoFilterChange
