package app.feature.model

/**
 * The in-app survey kinds as the survey submitter (app.appliance12.BelnoRiaSubmitter) names them,
 * each with its own analytics event and feedback identifiers: the cooking assistant survey
 * (ACTIVE), the recipe optimizer survey (DISABLED), the filter survey with its discount offer
 * (FILTER) and the app's love survey (CLEANING). [ApplianceMode] names the same surveys for the
 * survey screens.
 */
enum class ApplianceMode2 {
    ACTIVE,
    DISABLED,
    FILTER,
    CLEANING,
}
