package app.elneto

import app.api.Keys
import app.api.TextKey

/** The text key of the level's name. */
val WaterHardness.nameToken: TextKey get() = Keys.keyOf(name)

/** The text key of the level's description. */
val WaterHardness.descriptionToken: TextKey get() = Keys.keyOf(name + "_Description")

/** The name of the level's image. */
val WaterHardness.imageResource: String get() = name.lowercase()
