package app.coldstorage

/**
 * The details of a middle-drawer (food program) task of a fridge as its task card keeps them: the
 * task's name, how its temperature was chosen ([inputMode]), the food program and food type, and
 * the duration chosen, in minutes.
 */
data class MidDrawerTaskDetails(
    val taskName: String,
    val inputMode: ProfileType,
    val foodProgram: FoodProgram,
    val programEntry: ProgramEntry,
    val selectedDuration: Int,
)
