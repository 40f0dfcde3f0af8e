/*
 * Declares TaskImpl, a class with no members, state or constructor arguments.
 */
package tasks

class TaskImpl
