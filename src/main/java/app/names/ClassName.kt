/*
 * Declares two empty classes, ClassName and ClassEntry, with no members or state.
 */
package app.names

class ClassName

class ClassEntry
