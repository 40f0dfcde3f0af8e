package app.ids

import java.util.UUID

/** A generated identifier. */
data class Identifier(val value: String) {
    override fun toString(): String = value

    companion object
}

/** A new random identifier. */
fun Identifier.Companion.generate(): Identifier = Identifier(UUID.randomUUID().toString())

/** A value made of a prefix and an optional suffix. */
data class KeyedValue(val prefix: String, val suffix: String?)
