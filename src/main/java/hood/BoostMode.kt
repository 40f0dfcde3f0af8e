package hood

/** The hood's boost: none, boost or the second boost level (the entries its readers name). */
enum class BoostMode {
    NONE,
    BOOST,
    BOOST_2,
}
