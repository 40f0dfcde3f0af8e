package app.query

/** A query's input or result could not be read: [message] says why, [code] which kind of fault it is. */
class QueryException(message: String, val code: Int) : RuntimeException(message)
