package app.appliance.config

import app.api.Keys
import app.api.TextKey
import app.steam.SelectEntry

/**
 * The time save levels a program offers ([levels], each with the key of its text), the one it
 * starts at ([defaultLevel]: NONE when offered, else the first) and how they are picked (a slider
 * when there are more than two levels, else a list).
 */
class TimeSaveOptions(private val entries: List<SelectEntry>) {
    /** What a level shows: the key of its text (its wire value as spelled). */
    class LevelText(val textKey: TextKey?)

    fun levels(): List<Pair<TimeManagerLevel, LevelText>> =
        entries.map { TimeManagerLevel.fromValue(it.value) to LevelText(Keys.of(it.value)) }

    fun defaultLevel(): TimeManagerLevel {
        val levels = levels().map { it.first }
        return if (TimeManagerLevel.NONE in levels || levels.isEmpty()) TimeManagerLevel.NONE else levels.first()
    }

    fun kind(): TimeSaveKind = if (entries.size > 2) TimeSaveKind.SLIDER else TimeSaveKind.LIST

    companion object {
        fun from(entries: List<SelectEntry>): TimeSaveOptions = TimeSaveOptions(entries)
    }
}
