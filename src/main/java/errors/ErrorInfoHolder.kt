package errors

/** An error that holds another's info; seen only in type checks. */
open class ErrorInfoHolder
