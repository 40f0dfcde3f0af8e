/*
 * Declares a class with no members; its default constructor takes no arguments.
 */
package app.continuation2

class ContinuationDispatcher
