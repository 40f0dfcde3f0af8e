package app.dalvolia.model

/** One step of an air conditioner's drain instructions: which [item] it is, its texts and image. */
data class InstructionItem(
    val item: Instruction,
    val heading: String,
    val title: String,
    val subtitle: String,
    val image: String,
) {
    /** Which step it is (the same as [item]). */
    val mode: Instruction get() = item
}
