package app.feed.ui

/** The look of a showcase page frame (ShowcasePages.Screen); the pages use the default one. */
enum class ScreenStyle {
    Default,
}
