package text

/** The letter case a label is given in; [None] keeps the text as the resources hold it. */
enum class TextCase {
    None,
}
