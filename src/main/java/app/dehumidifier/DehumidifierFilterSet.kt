/*
 * Holds the texts, images, state and guide steps that the filter-maintenance screen shows for one
 * dehumidifier filter.
 */
package app.dehumidifier

import app.filter.FilterType
import wellbeing.WellbeingDehumidifierFilterStepsInfo

/**
 * The defaults form the empty set: NotSet type, empty strings and list, null remaining life, and
 * visible and resettable both true.
 */
data class DehumidifierFilterSet(
    val filterTitle: String = "",
    val filterImage: String = "",
    val filterValue: String = "",
    val filterType: FilterType = FilterType.NotSet,
    val hepaFilterRemainingLifeTime: Float? = null,
    val filterDescription: String = "",
    val filterDescriptionReaderLabel: String = "",
    val cleanFilterCTA: String = "",
    val resetFilterCTA: String = "",
    val filterGuideSteps: List<WellbeingDehumidifierFilterStepsInfo> = listOf(),
    val hasResetFunction: Boolean = true,
    val isVisible: Boolean = true
)
