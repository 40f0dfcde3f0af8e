package app.flow12

/** The result of a call that failed, holding the [error]. */
class Failure(val error: PelrovoError) : OptionalValue() {
    override fun equals(other: Any?): Boolean = other is Failure && other.error == error

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Failure(error=$error)"
}
