package dialogs

/** The ManageTaskDialog values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ManageTaskDialog {
    EXIT_DIALOG,
}
