package app.capabilities2

/**
 * A fixed position of the air conditioner's flap; its value is the position number its name
 * gives, and [NOT_SET] has none.
 */
enum class FlapPosition(private val value: Int?) : AirDirectionType {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    NOT_SET(null);

    fun getValue(): Int? = value

    /** The reported values that select this position. */
    fun allowedValues(): List<Int?> = listOf(value)
}
