package sheets

/** The bottom sheets a screen can open. */
enum class SheetType {
    CycleInfoBottomSheet,
}
