package app.tagstyle

/** The TagBackground values that its callers name, in the order of their names. */
enum class TagBackground {
    Highlighted,
    Neutral,
}
