package app.coldstorage

/** The condition of a fridge filter, as its screen state holds it; the entries are those the code names. */
enum class FilterCondition {
    Unknown,
}
