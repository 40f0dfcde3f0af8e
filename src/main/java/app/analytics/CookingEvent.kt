package app.analytics

/** What the user did with a cooking recipe, as the cooking analytics report it. */
enum class CookingEvent {
    RECIPE_CLICKED,
}
