package app.overview

/**
 * The recipe optimiser's analytics events of the appliance overview, in the order the effect
 * handler tracks them: its intro screen, its URL input screen, and the optimise / apply /
 * multistep actions of the imported and the optimised settings.
 */
enum class OverviewEventType {
    INTRO,
    URL_INPUT,
    IMPORTED_SETTINGS_OPTIMISE,
    IMPORTED_SETTINGS_APPLY,
    OPTIMISED_SETTINGS_APPLY,
    IMPORTED_SETTINGS_MULTISTEP,
    OPTIMISED_SETTINGS_MULTISTEP,
}
