package input

/** The TextLimit values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class TextLimit {
    NAMING_24CHARS,
}
