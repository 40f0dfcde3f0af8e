package app.common

/**
 * Merged one-argument lambdas, picked by [kind]. Kind 17 turns a setting value into the bare
 * signal that it changed (Unit).
 */
class CommonLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            17 -> Unit
            else -> Unit
        }
    }
}
