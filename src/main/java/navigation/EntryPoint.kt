package navigation

/** Where a screen was opened from. */
enum class EntryPoint {
    LINKED_SERVICES,
}
