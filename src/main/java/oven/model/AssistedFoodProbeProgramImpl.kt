package oven.model

/** An assisted food probe program: its title, the program it belongs to, and the food it cooks. */
data class AssistedFoodProbeProgramImpl(
    val title: String,
    private val parent: OvenProgramRef,
    private val foodCategory: FoodCategory,
) {
    fun parent(): OvenProgramRef = parent

    fun foodCategory(): FoodCategory = foodCategory
}
