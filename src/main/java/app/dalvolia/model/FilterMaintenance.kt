package app.dalvolia.model

import wellbeing.Visibility

/**
 * The dust filter card of an air conditioner: the filter kind, whether the card shows, and its
 * cleaning steps and texts.
 */
data class FilterMaintenance(
    val filterType: ProbeState,
    val visibility: Visibility,
    val instructions: List<FilterStep> = emptyList(),
    val leadImagePath: String = "",
    val subtitle: String = "",
    val textTitle: String = "",
    val paragraph: String = "",
    val cta: String = "",
)
