/*
 * Declares an empty class with no members or behavior.
 */
package app.task

class TaskFactory
