package herobar

/** The HeroStatus values that its callers name, in the order of their names. */
enum class HeroStatus {
    Error,
    Normal,
}
