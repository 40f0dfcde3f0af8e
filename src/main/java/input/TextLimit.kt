package input

/** The TextLimit values that its callers name, in the order of their names. */
enum class TextLimit {
    NAMING_24CHARS,
}
