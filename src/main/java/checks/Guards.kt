package checks

object Guards {
    /** [value], failing when it is null. */
    fun <T> notNull(value: T?): T = requireNotNull(value)
}
