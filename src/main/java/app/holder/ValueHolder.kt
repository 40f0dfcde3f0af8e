package app.holder

/**
 * Holds one value as it was given, for code that reads it back through [get]; the value may be
 * null.
 */
class ValueHolder<T>(private val value: T?) {
    fun get(): T? = value
}
