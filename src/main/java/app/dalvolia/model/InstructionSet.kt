package app.dalvolia.model

/** The drain instructions of an air conditioner: the steps, the text above them and the image beside them. */
data class InstructionSet(
    val items: List<InstructionItem>,
    val topLevelText: String,
    val image: String,
) {
    /** The steps (the same as [items]). */
    val entries: List<InstructionItem> get() = items

    /** The route argument of the step about [mode]: its place among the steps (-1 where none is). */
    fun routeArgFor(mode: Instruction): Int = items.indexOfFirst { it.item == mode }
}
