package app.screens2

/**
 * The sheet an air conditioner's routine action opens from [AcControlScreen]: the mode picker
 * or the step picker.
 */
enum class SheetType {
    Mode,
    Step,
}

/** Which setting of the routine's air conditioner action the open sheet changes: its mode or its step. */
enum class ItemToModify {
    Mode,
    Step,

    /** No setting is being changed: the sheet is closed. */
    Hidden;

    /** Whether a sheet is open for this item. */
    val isVisible: Boolean
        get() = this != Hidden
}
