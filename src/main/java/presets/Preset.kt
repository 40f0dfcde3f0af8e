package presets

/** A preset slot, by its place; the entries are those the code names. */
enum class Preset {
    Third,
    Fourth,
    Fifteenth,
}
