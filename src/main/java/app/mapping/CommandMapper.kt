/*
 * Declares CommandMapper, a class with no properties, constructor parameters or methods.
 */
package app.mapping

class CommandMapper
