package source

/** A source of one value that is read again on each call (a lazily computed setting or state). */
fun interface ValueSource {
    operator fun invoke(): Any?
}
