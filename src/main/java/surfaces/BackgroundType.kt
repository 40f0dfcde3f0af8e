package surfaces

/** The BackgroundType values that its callers name, in the order of their names. */
enum class BackgroundType {
    OnBackground,
}
