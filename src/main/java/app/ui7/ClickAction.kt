package app.ui7

/**
 * The click action of kind [key] on [first], [second] and [third] (see the function
 * ClickActionLambda), as the class the Java callers build (app.account.ui.ZoneSnackbarSuspendLambda,
 * kind 18).
 */
class ClickActionLambda(first: Any?, second: Any?, third: Any?, key: Int) : () -> Any? {
    private val action: () -> Any? = ClickActionLambda(key, first, second, third)

    override fun invoke(): Any? = action()
}
