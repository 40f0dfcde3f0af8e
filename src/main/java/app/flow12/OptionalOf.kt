package app.flow12

/**
 * An [OptionalValue] read with the type of the value it holds: [getValue] gives what a [Success]
 * carries, or null for anything else. OptionalValue implements it for any value, so a cast to
 * `OptionalOf<T>` only states what the caller expects the value to be (unchecked, as every cast to
 * a generic type).
 */
interface OptionalOf<out T> {
    fun getValue(): T
}
