package favourites

/** The NamingRule values that its callers name, in the order of their names. */
enum class NamingRule {
    NAMING_24CHARS,
}
