package app.appliance21

import appliance.oven.CookingItem

/**
 * A cooking function that is a variant of another: the oven assistant titles it by its
 * [baseFunction] (seen only in an `is` check of the assistant).
 */
interface CookingMode2 : CookingItem {
    fun baseFunction(): CookingItem
}
