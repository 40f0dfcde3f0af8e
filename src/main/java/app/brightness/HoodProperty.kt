package app.brightness

/**
 * Hood properties that the settings screens command: [key] is the property's command id (the
 * sound's id as the tree's capability keys spell it).
 */
enum class HoodProperty(val key: String) {
    SOUND_VOLUME("soundVolume"),
}
