package app.connectivity2

/**
 * What app/navigation4/NavigationActionLambda kind 2 asks of its navigator: whether [text] matches at
 * [index], as the caller that passes it answers.
 */
fun interface PatternMatcher {
    fun match(text: String, index: Int): Any?
}
