package wellbeing

/**
 * The work mode of an air purifier: [Auto] (the purifier picks the fan speed, so the speed
 * control is read-only), [Manual] (the user sets it), [PowerOff], and [Unknown] when nothing was
 * reported.
 */
enum class PurifierMode {
    Auto,
    Manual,
    PowerOff,
    Unknown,
}
