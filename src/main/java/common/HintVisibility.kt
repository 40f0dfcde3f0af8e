package common

/** The HintVisibility values that its callers name, in the order of their names. */
enum class HintVisibility {
    Invisible,
}
