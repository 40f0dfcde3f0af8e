package dialogs

/** The ManageTaskDialog values that its callers name, in the order of their names. */
enum class ManageTaskDialog {
    EXIT_DIALOG,
}
