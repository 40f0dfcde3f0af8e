package holders

/**
 * A value held for its readers: [state] gives it each time it is read (a fixed value, or the
 * current value of a state it reads).
 */
class ValueHolder(val state: HeldValue) {
    constructor(value: Any?) : this(HeldValue { value })

    val value: Any? get() = state.read()
}

/** Where a [ValueHolder]'s value is read from. */
fun interface HeldValue {
    fun read(): Any?
}
