package hood

/** What the hood filter guide walks the user through: changing the filter, or cleaning and regenerating it. */
enum class FilterGuideMode {
    CHANGE_FILTER,
    CLEAN_AND_REGENERATE,
}
