package app.sound.settings

/**
 * What the sound settings screen shows: whether the key sound setting can be changed (the
 * appliance is connected) and whether the key sound is on.
 */
data class ApplianceStateUpdate(
    val isAvailable: Boolean,
    val isKeySoundOn: Boolean,
)
