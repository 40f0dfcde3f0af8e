package app.values

/** A table of values by key. */
class ValueTable : HashMap<Any?, Any?>()
