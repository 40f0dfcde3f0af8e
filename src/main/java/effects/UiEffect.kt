package effects

/** A type its callers only name in parameters, casts and lookups. */
open class UiEffect
