package util

/** The argument and state checks that the code calls: each throws when its check fails. */
object Checks {
    /** Throws an [IllegalArgumentException] with [message]. */
    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }

    /** Throws an [IllegalStateException] with [message] unless [condition] holds. */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }

    /** Throws a [NullPointerException] when [value] is null. */
    @JvmStatic
    fun notNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
