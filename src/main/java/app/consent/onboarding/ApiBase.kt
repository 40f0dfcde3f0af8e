package app.consent.onboarding

/**
 * The base routes of the appliance screens a view model can be scoped to; the screen's route is
 * the base, "/" and the appliance id.
 */
enum class ApiBase(private val base: String) {
    PURE_A9("appliance_card_expanded/pureA9ExpandedViewRoute");

    /** The base route. */
    fun path(): String = base
}
