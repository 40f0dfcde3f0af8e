package options

/** How a program option is set: a TOGGLE switches it on or off and opens a group of the options it governs. */
enum class OptionType {
    TOGGLE,

    /** The anti-crease option of a dryer. */
    ANTICREASE,
}
