package app.feed.ui

/**
 * The showcase items named by the showcase screens, each with its [identifier] (the entry's name).
 */
enum class ShowcasePages2 {
    MUSIC_PAGE_SYNC_ITEM;

    val identifier: String get() = name
}
