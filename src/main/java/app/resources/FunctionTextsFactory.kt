package app.resources

import app.api.TextKey

/**
 * The titles of an oven's cooking functions: [texts] gives the set for the oven it was made for,
 * and [titleFor] the title of a function (the function's own title key).
 */
class FunctionTextsFactory {
    fun texts(): FunctionTextsFactory = this

    fun titleFor(title: TextKey?): TextKey? = title
}
