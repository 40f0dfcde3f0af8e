package indicator

/** The IndicatorStyle values that its callers name, in the order of their names. */
enum class IndicatorStyle {
    Dashed,
    None,
}
