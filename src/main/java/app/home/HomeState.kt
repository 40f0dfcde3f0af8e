package app.home

import app.wellbeing.reducer.State

/**
 * Home screen state; configCatFlags holds the feature flags keyed by feature name.
 */
data class HomeState(
    val progress: Boolean,
    val shouldShowDeprecationDialog: Boolean,
    val configCatFlags: Map<String, Boolean>,
    val hasProductsInCart: Boolean,
    /** The home's data, once loaded (home.HomeDataLoaded). */
    val data: Any? = null,
    /** Whether the home's view is expanded (home.SetHomeExpanded). */
    val expanded: Boolean = false,
) : State
