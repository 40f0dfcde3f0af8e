package app.appliance.model

import app.components.StatusBody

/**
 * The card of one appliance in a list (app.screens2.buildApplianceCard): its [id], the [title]
 * (null where no status text applies), the [status] body below it, and whether the card is
 * selected and expanded. Beside [Appliance], whose name its builder also gives.
 */
data class Appliance2(
    val id: String,
    val title: String?,
    val status: StatusBody,
    val isSelected: Boolean,
    val isExpanded: Boolean,
)
