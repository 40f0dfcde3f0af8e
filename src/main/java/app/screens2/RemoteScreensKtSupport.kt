package app.screens2

import app.api.Keys
import app.connectivity2.ResourceStrings
import cleaning.Alignment

/** The label of a mop level (its text key is the level's name, CYCLE.md ruling 2). */
fun Alignment.getDisplayName(): String = ResourceStrings.getString2(Keys.keyOf(key()))

/** The icon of a mop level. */
fun Alignment.getIcon(): String = "iconMop$name"

/**
 * The summary of the mopping section: the [selected] level's label, or the Off label where mopping
 * is not [available] or is switched off ([isOff]).
 */
fun Alignment.Companion.summary(selected: String, isOff: Boolean, available: Boolean): String =
    if (!available || isOff) Alignment.Off.getDisplayName() else selected
