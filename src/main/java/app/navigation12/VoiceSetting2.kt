package app.navigation12

import app.api.TextKey

/**
 * A voice setting row as the care cycle's content lambda reads it ([VoiceSetting] is the voice
 * assistant card's setting): the [option] it stands for, whose label key titles the row.
 */
data class VoiceSetting2(val option: Option) {
    /** The option of a voice setting row. */
    fun interface Option {
        fun labelKey(): TextKey
    }
}
