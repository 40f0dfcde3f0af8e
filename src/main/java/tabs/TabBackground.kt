package tabs

/** What a tab row is drawn on (the entries its callers name). */
enum class TabBackground {
    OnCard,
}
