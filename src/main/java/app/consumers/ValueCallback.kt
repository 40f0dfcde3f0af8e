package app.consumers

/**
 * A value callback that captures nothing: kind 18 is the food probe actions' optional callback,
 * which does nothing with the value.
 */
class ValueCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
