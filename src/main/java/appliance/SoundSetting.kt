package appliance

/** The SoundSetting values that its callers name, in the order of their names. */
enum class SoundSetting {
    OFF,
}
