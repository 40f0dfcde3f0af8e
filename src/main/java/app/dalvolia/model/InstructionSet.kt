package app.dalvolia.model

/** The drain instructions of an air conditioner: the steps, the text above them and the image beside them. */
data class InstructionSet(
    val items: List<InstructionItem>,
    val topLevelText: String,
    val image: String,
)
