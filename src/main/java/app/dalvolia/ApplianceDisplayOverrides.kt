package app.dalvolia

/**
 * What an appliance card shows in place of its own state; a null field keeps the appliance's own:
 * the status [description], the [cardItems], whether the status icon reads as a problem, and the
 * status tooltip ([showStatusTooltip], [tooltipText]).
 */
data class ApplianceDisplayOverrides(
    val description: String? = null,
    val cardItems: List<Any?>? = null,
    val isStatusIconProblem: Boolean? = null,
    val showStatusTooltip: Boolean? = null,
    val tooltipText: String? = null,
)
