package library

/** An item of the food library: its name. */
data class FoodLibraryItem(val name: String = "")
