/*
 * Declares an empty class whose instances hold no state and define no behaviour.
 */
package app.connectivity2

class ErrorReporter
