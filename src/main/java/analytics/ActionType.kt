package analytics

/**
 * The appliance shortcut's page events (shortcut2.SaveFavoriteViewModel, shortcut2.ShortcutListAction),
 * which shortcut2.tracking's trackPageEvent sends: the skip of the favourite-saved suggestion and
 * the shortcut list (overview). The entries are those that the callers name.
 */
enum class ActionType {
    SKIP,
    SHORTCUTLIST,
}
