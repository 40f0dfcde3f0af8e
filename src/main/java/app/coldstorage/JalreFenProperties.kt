package app.coldstorage

/**
 * The properties of a fridge food program task: its [title], the program it runs ([taskType]),
 * whether its item is predefined ([origin]) and which ([predefinedItem]), and the remote config the
 * appliance holds for it ([config], null while it has none).
 */
data class JalreFenProperties(
    val title: String,
    val taskType: FoodProgram,
    val origin: TaskOrigin,
    val predefinedItem: ProgramEntry,
    val config: Any? = null,
)
