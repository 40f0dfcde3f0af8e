package programs

/** An oven cooking program that brings its own preset food probe items. */
interface CookingProgram {
    fun presetItems(): List<*>
}
