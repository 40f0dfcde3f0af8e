package hob

/** The sound a hob makes on a touch: a click, or none. */
enum class HobSoundMode {
    CLICK,
    OFF,
}
