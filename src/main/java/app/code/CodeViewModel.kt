/*
 * Declares one class that has no members, constructor parameters or state.
 */
package app.code

class CodeViewModel
