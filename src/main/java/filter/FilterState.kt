package filter

/**
 * State of a list's filter controls: whether filtering and grouping are switched on, whether the
 * filter sheet is open, and whether the choice was changed since it was last applied ([isDirty]).
 * A fresh state has everything switched off and nothing changed.
 */
data class FilterState(
    val isDirty: Boolean = false,
    val isFilterEnabled: Boolean = false,
    val isFilterSheetOpen: Boolean = false,
    val isGroupingEnabled: Boolean = false,
)
