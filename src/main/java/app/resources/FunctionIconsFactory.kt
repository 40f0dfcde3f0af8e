package app.resources

/**
 * The icons of an oven's cooking functions: [icons] gives the set for the oven it was made for, and
 * [iconFor] the icon name of a function (the function's name as spelled).
 */
class FunctionIconsFactory {
    fun icons(): FunctionIconsFactory = this

    fun iconFor(functionName: String): String = functionName
}
