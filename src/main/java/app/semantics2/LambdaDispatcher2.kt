package app.semantics2

/**
 * [LambdaDispatcher] in the shape that a text transform takes (`joinToString(transform = ...)`):
 * a function from a string to the text it gives. The case [caseIndex] runs as in [LambdaDispatcher]
 * (case 5: the part of the text after its last underscore); its result is that text.
 */
class LambdaDispatcher2(private val caseIndex: Int) : (String) -> CharSequence {
    override fun invoke(text: String): CharSequence =
        LambdaDispatcher(caseIndex).invoke(text)?.toString().orEmpty()
}
