/*
 * Declares one class that has no members, constructor parameters or state.
 */
package app.clock

class ClockProvider
