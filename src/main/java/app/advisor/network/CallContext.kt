package app.advisor.network

/**
 * The colour group of the garments, as the care advisor asks it (the clothing colour of
 * AdvisorRequestParameters and of the advisor's view model). The constants are the four colour
 * groups that the label mapping (app.ui10.colorLabel, an exhaustive when over the same groups,
 * with the CareAdvisor_Color_* keys) names, in its order.
 */
enum class CallContext {
    WHITES,
    LIGHT_COLOURS,
    INTENSE_COLOURS,
    DARKS,
}
