package app.ac.state

/** Two readings of one value, as the air conditioner keeps them (Celsius first, Fahrenheit second). */
data class Pair3<out A, out B>(
    val first: A,
    val second: B,
)
