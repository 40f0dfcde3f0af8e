package capabilities

/** A type its callers only name in parameters, casts and checks. */
interface ObjectComponent
