package app.filter.details

import app.api.TextKey
import app.appliance.model.Appliance
import app.filter.FilterType
import localization.translate

/** How much of a filter's life is left: [remainingPercent] (0 to 100) and its shown [label]. */
data class FilterLifetime(val remainingPercent: Int, val label: String)

/** The steps for changing or cleaning a filter, in order. */
data class FilterInstructions(val steps: List<String>)

/**
 * The texts of one filter of an appliance: its [title], [description], optional [details] and
 * [note], and its [lifetime] and change [instructions] where known (null: not shown).
 */
data class FilterDetails(
    val title: String,
    val description: String,
    val details: String? = null,
    val note: String? = null,
    val lifetime: FilterLifetime? = null,
    val instructions: FilterInstructions? = null,
)

/**
 * Builds a filter's [FilterDetails]. No file gives the filter texts, so the label keys are the
 * filter type's name and that name with `_Description` (placeholders); the
 * texts follow the app's current language, so [map]'s language and features are not read.
 */
class FilterDetailsMapper {
    fun map(
        appliance: Appliance,
        @Suppress("UNUSED_PARAMETER") language: Any?,
        filterType: FilterType,
        @Suppress("UNUSED_PARAMETER") features: Any?,
    ): FilterDetails = FilterDetails(
        title = translate(TextKey.textKey(filterType.name)),
        description = translate(TextKey.textKey(filterType.name + "_Description")),
    )
}
