package app.detail.type

/** A type its callers only name in parameters, casts and checks. */
interface DetailType
