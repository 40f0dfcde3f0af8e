package app.flow12

/** The result of a call that worked, holding its [value]. */
class Success(@JvmField val value: Any?) : OptionalValue() {
    /** The same as [value]. */
    val data: Any? get() = value

    override fun equals(other: Any?): Boolean = other is Success && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success(value=$value)"
}
