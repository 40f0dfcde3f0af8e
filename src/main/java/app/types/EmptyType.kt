package app.types

/** The type of nothing: what the composite type builder gives when no input resolves to a type. */
object EmptyType : Type
