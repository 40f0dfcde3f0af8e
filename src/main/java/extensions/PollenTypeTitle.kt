package extensions

import app.api.TextKey
import pollen.PollenType

/** The key of the pollen kind's title, the one the matching pollen reading shows under. */
fun PollenType.titleKey(): TextKey = when (this) {
    PollenType.GRASS_POLLEN -> TextKey.keyOf("Grass_Title")
    PollenType.TREE_POLLEN -> TextKey.keyOf("Tree_Title")
    PollenType.WEED_POLLEN -> TextKey.keyOf("Weed_Title")
}
