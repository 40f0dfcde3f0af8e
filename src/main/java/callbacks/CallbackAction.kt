package callbacks

/**
 * A remembered callback of the tasks screen (app.handlers.TasksScreenLambda): kind 5 wraps the
 * overlay's dismiss callback and hands the click on to it.
 */
class CallbackAction(val kind: Int, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
