package gradients

/** The TopBarGradients values that its callers name, in the order of their names. */
enum class TopBarGradients {
    Accent,
}
