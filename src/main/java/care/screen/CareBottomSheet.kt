package care.screen

/** The bottom sheets of the care screen (the entries its callers name, CYCLE.md ruling 2). */
enum class CareBottomSheet {
    CycleInfoBottomSheet,
}
