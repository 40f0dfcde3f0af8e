package app.codec

import kotlin.random.Random

/** A new random UUID (version 4, RFC 4122 variant). */
fun Uuid.Companion.randomUuid(): Uuid = UuidFactory.fromRandom(Random)

/** A new random UUID, as [randomUuid]. */
fun Uuid.Companion.random(): Uuid = randomUuid()
