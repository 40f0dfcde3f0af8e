package app.handlers

/** The callbacks a list leaves at their defaults, merged by the build ([kind]): they capture nothing and do nothing. */
class DefaultCallbacks(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
