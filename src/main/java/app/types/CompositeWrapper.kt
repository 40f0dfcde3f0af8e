package app.types

/** Wraps a composite type ([delegate]) so that it is not taken apart again. */
class CompositeWrapper(val delegate: Type) : Type {
    override fun toString(): String = delegate.toString()
}
