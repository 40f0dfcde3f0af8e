package selectors

/** The height of an item selector: [SMALL] or [LARGE] (the theme's selector heights). */
enum class SelectorSize {
    SMALL,
    LARGE,
}
