package app.household.di

/** A product code by its wire value; an unknown value reads as [NOTHING]. */
enum class ProductCode(val value: String) {
    NOTHING(""),
}
