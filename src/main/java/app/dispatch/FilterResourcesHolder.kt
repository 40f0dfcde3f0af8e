package app.dispatch

import app.api.Keys
import app.brightness.FilterKind

/**
 * What the hood filter guide's messages and reset sheet are built from (HoodFilterGuideLambda
 * kind 0, HoodFilterGuideCallback): the guide's view model, which holds the text source
 * ([HoodFilterGuideViewModel.resources]) and the filter it shows
 * ([HoodFilterGuideViewModel.filterType]).
 */
typealias FilterResourcesHolder = HoodFilterGuideViewModel

/**
 * The reset sheet's description of the guide's filter. Grease and auto-sense filters are cleaned,
 * so they take the clean text; the others are replaced: with [combined] (the hood resets its
 * filters together) the plural replace text, else the single filter's reset text for the hood's
 * name and its reminder threshold in hours (as the filter screen of ActionLambda words it).
 */
fun HoodFilterGuideViewModel.filterDescription(combined: Boolean): String {
    val state = getState()
    return when {
        filterType == FilterKind.GREASE || filterType == FilterKind.AUTO_SENSE ->
            resources.getString(Keys.textKey("CleanFilters_Body"))
        combined -> resources.getString(Keys.textKey("FiltersReset_Replace"))
        else -> resources.format(Keys.textKey("FilterReset_Body"), state.hoodName, state.reminderThresholdHour)
    }
}
