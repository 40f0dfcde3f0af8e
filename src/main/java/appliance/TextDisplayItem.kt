package appliance

import display.DisplayItem

/** A card description made of one plain [text]. */
data class TextDisplayItem(val text: String) : DisplayItem
