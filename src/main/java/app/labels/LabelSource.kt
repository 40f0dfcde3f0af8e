package app.labels

/**
 * Supplies the text a composable shows or announces: [text] for the visible label (the sized
 * progress text), [label] for the accessibility description of the node.
 */
interface LabelSource {
    fun text(): String

    fun label(): String
}
