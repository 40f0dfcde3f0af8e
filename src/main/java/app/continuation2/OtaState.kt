package app.continuation2

/** A type its callers only name in parameters, casts and checks. */
interface OtaState
