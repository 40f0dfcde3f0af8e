package tabs

/** What a tab row is drawn on (the entries its callers name, CYCLE.md ruling 2). */
enum class TabBackground {
    OnCard,
}
