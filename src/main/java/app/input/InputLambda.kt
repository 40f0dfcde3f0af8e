package app.input

/**
 * Filters of text inputs; [kind] picks the filter. Kind 5 (the FAQ comment field) takes the text
 * as typed. Any other kind also keeps the text.
 */
class InputLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = when (kind) {
        5 -> text
        else -> text
    }
}
