package app.comments

/** What the user does on the fridge food program task editor, as its screen hands it to the view model. */
enum class TaskEditAction {
    SAVE_BUTTON_PRESSED,
    DELETE_BUTTON_PRESSED,
    DELETE_CONFIRMED,
    LIKE_BUTTON_PRESSED,
    COMMENT_BUTTON_PRESSED,
    SETTINGS_ICON_HIDDEN,
}
