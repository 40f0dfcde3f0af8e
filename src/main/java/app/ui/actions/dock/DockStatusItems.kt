package app.ui.actions.dock

import app.map.Color2
import cleaning.Gordias

/** The dock status with its stored maps replaced by [items] (the maps a fetch returned). */
internal fun Gordias.copy(items: List<Color2>?): Gordias = copy(memoryMaps = items)
