/*
 * Declares a class with no members, constructor parameters or supertypes of its own.
 */
package app.format

class ResultFormatter
