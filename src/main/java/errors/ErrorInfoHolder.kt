package errors

/** An error that holds another's info; seen only in type checks (CYCLE.md ruling 5). */
open class ErrorInfoHolder
