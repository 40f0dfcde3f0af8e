package formatting

/**
 * An option that gives what its value named [value] is (NavigationActionLambda kinds 5 and 6 hand
 * the result of a picked tab's name to their callback).
 */
interface StringFormatter {
    fun format(value: Any?): Any?
}
