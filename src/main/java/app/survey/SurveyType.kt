package app.survey

/**
 * The kind of in-app survey (as app.feature.model.ApplianceMode names the same surveys): the
 * filter survey, the recipe optimizer survey, the love survey (a rating of the app) and the
 * feedback after an assisted cooking session. The entries are those the switch tables of
 * app.appliance12 name.
 */
enum class SurveyType {
    FILTER,
    RECIPE_OPTIMIZER,
    LOVE,
    ASSISTED_COOKING_FEEDBACK,
}
