package app.steam

import app.api.Keys
import app.api.TextKey

/**
 * The steam levels a washer's steam option offers. The wire value and the label key of each level
 * are its name as spelled here (placeholders).
 */
enum class SteamLevel {
    STEAM_OFF;

    /** The level's wire value. */
    fun id(): String = name

    /** What a level shows: the key of its text. */
    class LevelInfo(val textKey: TextKey?)

    companion object {
        /** The title of the steam option: one key for every steam component. */
        fun titleKey(entries: List<SelectEntry>): TextKey = Keys.of("Option_Care_SteamLevel_Title")

        /** Whether the steam option offers a single level besides off. */
        fun isSingleLevel(entries: List<SelectEntry>): Boolean = entries.count { it.value != STEAM_OFF.id() } <= 1

        /** The known levels by wire value. */
        fun levelInfo(): Map<String, LevelInfo> = entries.associate { it.id() to LevelInfo(Keys.of(it.name)) }
    }
}
