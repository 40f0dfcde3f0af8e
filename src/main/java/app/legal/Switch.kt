package app.legal

/** A type its callers only name in parameters, casts and checks. */
interface Switch
