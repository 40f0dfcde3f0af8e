package app.formatting

/**
 * The level of a heading, from the largest ([H1]) to the smallest ([H4]). A picker hands on the
 * chosen level as its index in this order ("0" is [H1]); see callbacks.CallbackAdapter, kind 8.
 */
enum class HeadingLevel {
    H1,
    H2,
    H3,
    H4
}
