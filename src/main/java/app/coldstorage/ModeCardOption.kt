package app.coldstorage

import app.api.Keys
import app.api.TextKey

/**
 * The mode card that stands for no program chosen (the selection of a food-program screen before
 * the user picks one). Like the programs without texts of their own in [FoodProgram], it shows
 * the dash and no icon.
 */
enum class ModeCardOption : ModeCardInfo {
    NONE;

    override fun getTitle(): TextKey = Keys.keyOf("General_Dash")

    override fun getDescription(): TextKey = Keys.keyOf("General_Dash")

    override fun getIcon(): String = ""
}
