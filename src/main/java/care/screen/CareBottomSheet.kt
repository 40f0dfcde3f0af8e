package care.screen

/** The bottom sheets of the care screen (the entries its callers name). */
enum class CareBottomSheet {
    CycleInfoBottomSheet,
}
