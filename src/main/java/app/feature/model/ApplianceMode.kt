package app.feature.model

/**
 * The kind of in-app survey a survey screen shows: the filter survey (with its discount offer),
 * the recipe optimizer survey, the love survey (a rating of the app) and the feedback after an
 * assisted cooking session. The survey view state factory, the follow-up question selector and the
 * form state selector branch on it.
 */
enum class ApplianceMode {
    FILTER,
    RECIPE_OPTIMIZER,
    LOVE_SURVEY,
    ASSISTED_COOKING_FEEDBACK,
}
