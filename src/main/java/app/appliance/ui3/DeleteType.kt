package app.appliance.ui3

/**
 * What a delete confirmation dialog deletes: a routine or a task (the entries that
 * app/callbacks/ResetDialogAction sets before it shows the dialog).
 */
enum class DeleteType {
    DELETE_ROUTINE,
    DELETE_TASK,
}
