package recipe

/** An amount of water a recipe step asks to add, in millilitres. */
data class WaterAmount(val millilitres: Int) {
    /** The amount with its unit. */
    fun formatted(): String = "$millilitres ml"
}

/**
 * The state of a guided recipe's sheets: which sheet shows ([sheet]) and whether it is open, the
 * water to add (its amount, the tank level and the step it belongs to), and the ingredients of the
 * step [stepIndex].
 */
data class RecipeState(
    val sheet: RecipeSheet = RecipeSheet.NONE,
    val sheetVisible: Boolean = false,
    val waterAmount: WaterAmount = WaterAmount(0),
    val waterLevel: Int = 0,
    val waterStep: Int = 0,
    val ingredients: List<String> = emptyList(),
    val stepIndex: Int = 0,
)
