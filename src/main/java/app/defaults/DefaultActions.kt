package app.defaults

/** The actions a list leaves at their defaults, merged by the build ([kind]): they capture nothing and do nothing. */
class DefaultActions(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
