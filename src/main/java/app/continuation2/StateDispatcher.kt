/*
 * Declares a class with no fields, methods or constructor parameters to hold.
 */
package app.continuation2

class StateDispatcher
