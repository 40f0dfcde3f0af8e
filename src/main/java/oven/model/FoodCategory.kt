package oven.model

/** The kind of food an assisted food probe program cooks. */
enum class FoodCategory {
    BEEF,
    FISH,
    LAMB,
    PORK,
    POULTRY,
}
