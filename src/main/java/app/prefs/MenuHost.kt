package app.prefs

import app.connectivity2.LabelResolver
import meatball.MeatballOption

/** Whether the first row of an appliance's meatball menu is enabled. */
class MeatballModel(val isEnabled: Boolean)

/**
 * What the appliance's meatball menu is built with: the label service, the product information row
 * and the extra row of the screen (none when null).
 */
interface MenuHost {
    val languageService: LabelResolver
    fun productInformation(): MeatballOption?
    fun extraMenuItem(): MeatballOption?
}
