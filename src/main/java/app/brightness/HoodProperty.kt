package app.brightness

/**
 * Hood properties that the settings screens command: [key] is the property's command id (the
 * sound's id as the tree's capability keys spell it).
 */
enum class HoodProperty(val key: String) {
    SOUND_VOLUME("soundVolume"),
    /** The fan timer's length in seconds (the "targetDuration" capability). */
    TARGET_DURATION("targetDuration"),
    ;

    /** The property's command id ([key]), as the timer's sender reads it. */
    fun key(): String = key
}
