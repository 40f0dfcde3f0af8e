/*
 * Declares a class with no members, constructor parameters, state or behavior.
 */
package app.dialogs

class DialogEffect
