package navbar

/** The TopNavBarType values that its callers name, in the order of their names. */
enum class TopNavBarType {
    INLINE,
}
