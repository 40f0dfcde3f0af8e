package app.shortcuts

/**
 * What the user did on a shortcut (favourite) screen, as the shortcut page events name it. The
 * entries are those the switch table app.navigation14.ActionBrinoLin names, in its case order.
 */
enum class ShortcutAction {
    OVERVIEW,
    ADD,
    SKIP,
    EDIT_FAV_ADD,
    REPLACE,
    SHORTCUTLIST,
    MEATBALL_SAVE,
    MEATBALL_CHANGE_FAV_SAVE,
}
