package favourites

/** The NamingRule values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class NamingRule {
    NAMING_24CHARS,
}
