package app.coldstorage

/** Where a fridge task's item comes from: one of the predefined items, or the user's own. */
enum class TaskOrigin {
    PREDEFINED,
    CUSTOM,
}
