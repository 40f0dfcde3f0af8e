package validation

object StateChecks {
    /** Fails with [message] unless [condition]. */
    fun check(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
