package schedules

/** The Recurrence values that its callers name, in the order of their names. */
enum class Recurrence {
    Once,
}
