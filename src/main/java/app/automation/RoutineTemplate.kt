/*
 * Declares RoutineTemplate, an empty class with no members or behavior.
 */
package app.automation

class RoutineTemplate
