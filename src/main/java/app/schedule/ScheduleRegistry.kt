/*
 * Declares nothing of its own; code that refers to it sees only the type.
 */
package app.schedule

class ScheduleRegistry
