package checks

/** State checks: a failed check throws IllegalStateException with the given message. */
object StateChecks {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
