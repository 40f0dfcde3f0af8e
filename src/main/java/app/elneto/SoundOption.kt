package app.elneto

import app.api.Keys
import app.api.TextKey

/**
 * An end of cycle sound the appliance offers, under the name its option value spells.
 */
enum class SoundOption {
    NO_SOUND;

    /** The name of the icon of this sound's menu button. */
    fun iconName(): String = name

    /** The text key of this sound's title. */
    fun titleKey(): TextKey = Keys.keyOf(name)
}
