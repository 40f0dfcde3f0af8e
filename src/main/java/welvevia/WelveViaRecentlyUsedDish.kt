package welvevia

/**
 * Assisted cooking recently used dish data object
 * @property programName name of the used program/dish
 * @property timestamp when the program was used
 */
data class WelveViaRecentlyUsedDish(val programName: String, val timestamp: String)
