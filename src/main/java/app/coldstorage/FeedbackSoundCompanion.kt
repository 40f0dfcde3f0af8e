package app.coldstorage

/**
 * The companion of [FeedbackSound]: reads the key sound tone the fridge reports, either as its
 * index (which is the ordinal) or as its name; NONE for anything else.
 */
class FeedbackSoundCompanion {
    fun fromValue(value: String?): FeedbackSound =
        FeedbackSound.entries.firstOrNull { it.ordinal.toString() == value || it.name.equals(value, ignoreCase = true) }
            ?: FeedbackSound.NONE
}
